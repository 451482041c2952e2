package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds DataJsonAdapter; a missing "User" key leaves user null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "User")
    var user: List<ContactSyncFriend>? = null,
)
