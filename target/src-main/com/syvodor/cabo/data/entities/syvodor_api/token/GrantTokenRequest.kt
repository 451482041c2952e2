package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaulted, so any subset of keys deserializes.
 */
@JsonClass(generateAdapter = true)
data class GrantTokenRequest(
    var clientId: String? = null,
    var clientSecret: String? = null,
    var userEmail: String? = null,
    var grantType: String? = null,
)
