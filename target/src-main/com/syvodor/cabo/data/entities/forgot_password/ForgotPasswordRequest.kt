package com.syvodor.cabo.data.entities.forgot_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this property under the key "emailAddress".
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    @field:Json(name = "emailAddress")
    var emailAddress: String? = null
)
