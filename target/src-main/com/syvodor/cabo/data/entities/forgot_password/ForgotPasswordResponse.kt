package com.syvodor.cabo.data.entities.forgot_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys are capitalised, unlike the property names.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordResponse(

    @Json(name = "Message")
    var message: String? = null,

    @Json(name = "Code") var code: Int? = null,
    @Json(name = "Data")
    var data: String? = null

)
