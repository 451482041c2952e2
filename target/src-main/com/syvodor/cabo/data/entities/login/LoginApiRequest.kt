package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON names differ in case: "Password" is capitalised while the rest are camelCase, so keep each
 * exact.
 */
@JsonClass(generateAdapter = true)
data class LoginApiRequest(
    @Json(name = "emailAddress")
    var emailAddress: String? = null,
    @Json(name = "phoneNumber")
    var phoneNumber: String? = null,
    @Json(name = "Password")
    var password: String? = null,
    @Json(name = "registerMode")
    var registerMode: String? = null,
    @Json(name = "uid")
    var uid: String? = null,
    @Json(name = "deviceToken")
    var deviceToken: String? = null
)
