package com.syvodor.cabo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both defaults are null, so a missing key and an explicit null give the same object.
 */
@JsonClass(generateAdapter = true)
data class SearchUserRequest(
    @Json(name = "screenName") var screenName: String? = null,
    @Json(name = "phoneNumber") var phoneNumber: String? = null
)
