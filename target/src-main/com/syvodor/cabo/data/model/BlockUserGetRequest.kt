package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty string but may still be set to null.
 */
@JsonClass(generateAdapter = true)
class BlockUserGetRequest(
    var userID: String? = "",
    var friendID: String? = "",
    var status: String? = ""
)
