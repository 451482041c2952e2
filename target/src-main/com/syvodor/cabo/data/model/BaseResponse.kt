package com.syvodor.cabo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wire names are capitalised: Message, Code, Data.
 */
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    @field:Json(name = "Message") val message: String,
    @field:Json(name = "Code") val code: Int,
    @field:Json(name = "Data") val data: T
)
