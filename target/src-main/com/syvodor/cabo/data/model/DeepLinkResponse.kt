package com.syvodor.cabo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Server keys are capitalised. Every field is nullable and stays null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class DeepLinkResponse(
    @Json(name = "Message")
    var message: String? = null,
    @Json(name = "Code")
    var code: Int? = null,
    @Json(name = "Data")
    var data: DeepLinkResponseData? = null
)
