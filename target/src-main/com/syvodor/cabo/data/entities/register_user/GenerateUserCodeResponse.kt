package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The keys are capitalised on the wire; any key that is missing leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class GenerateUserCodeResponse (
    @field:Json(name = "Message")
    val message: String? = null,

    @field:Json(name = "Data")
    val data: String? = null,

    @field:Json(name = "Code")
    val code: Int? = null
)
