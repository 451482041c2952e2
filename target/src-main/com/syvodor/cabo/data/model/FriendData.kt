package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "User" key is required and may not be null. Any other key is ignored.
 */
@JsonClass(generateAdapter = true)
data class FriendData(
    @Json(name="User")
    val user: Friend
)
