package com.syvodor.cabo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No constructor parameters, so the adapter sets isActive after construction; an absent key keeps
 * "1".
 */
@JsonClass(generateAdapter = true)
class DeepLinkResponseData {
    @Json(name = "isActive")
    var isActive: String? = "1"
}
