package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing grantToken or errorReason becomes an empty string, but an explicit JSON null is
 * rejected.
 */
@JsonClass(generateAdapter = true)
data class GrantTokenResponse(
    @Json(name = "grantToken")
    var grantToken: String = "",

    @Json(name = "expiresInSeconds")
    var expiresInSeconds: Int? = null,

    @Json(name = "isRequestSuccessful")
    var isRequestSuccessful: Boolean? = null,

    @Json(name = "errorReason")
    var errorReason: String = "",
)
