package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * A missing userID gives "", while an explicit JSON null gives null.
 */
@JsonClass(generateAdapter = true)
class FriendListFetchGetRequest (
    var userID: String? = ""
)
