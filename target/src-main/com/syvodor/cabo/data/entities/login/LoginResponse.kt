package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys are capitalised. Every property defaults to null, so any missing key reads back as
 * null.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse (
    @Json(name = "Message") var message: String? = null,
    @Json(name = "Code") var code: Int? = null,
    @Json(name = "Data") var data: Data? = null
)
