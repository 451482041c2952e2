package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendList (
    val friendList: List<Friend>
)
