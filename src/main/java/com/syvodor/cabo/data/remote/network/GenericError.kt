package com.syvodor.cabo.data.remote.network

import com.squareup.moshi.Json

/** The error body the backend sends with a non-2xx answer. */
data class GenericError(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null
)
