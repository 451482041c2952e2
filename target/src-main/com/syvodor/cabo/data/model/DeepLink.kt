package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * A missing key yields an empty string; the adapter rejects an explicit null.
 */
@JsonClass(generateAdapter = true)
class DeepLink(
    var deepLink:String = ""
)
