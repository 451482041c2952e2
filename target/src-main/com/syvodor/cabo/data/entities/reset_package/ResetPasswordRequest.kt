package com.syvodor.cabo.data.entities.reset_package

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so either key may be absent.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "userID")
    var userID: String? = null,
    @Json(name = "password")
    var password:String? = null,
    )
