package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * Both fields default to "", so an empty JSON object still builds a request.
 */
@JsonClass(generateAdapter = true)
class FriendGetRequest(
    var token: String = "",
    var userID: String? = ""
)
