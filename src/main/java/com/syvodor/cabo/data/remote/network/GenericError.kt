package com.syvodor.cabo.data.remote.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The error body the backend sends with a non-2xx answer. */
@JsonClass(generateAdapter = true)
data class GenericError(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String? = null
)
