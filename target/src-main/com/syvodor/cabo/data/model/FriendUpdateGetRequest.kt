package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * The "" default applies only when the key is absent; a JSON null gives null.
 */
@JsonClass(generateAdapter = true)
class FriendUpdateGetRequest(
  var friendID: String? = "" // 好友 ID
)
