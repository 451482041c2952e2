package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any subset of keys is accepted and an absent key reads the same
 * as an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class RefreshAccessTokenRequest (
    @Json(name = "refreshToken") var refreshToken: String? = null,
    @Json(name = "clientId") var clientId: String? = null,
    @Json(name = "clientSecret") var clientSecret: String? = null,
    @Json(name = "userEmail") var userEmail: String? = null,
    @Json(name = "grantType") var grantType: String? = null)
