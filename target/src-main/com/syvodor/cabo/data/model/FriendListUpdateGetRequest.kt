package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * 更新好友列表请求
 */
@JsonClass(generateAdapter = true)
class FriendListUpdateGetRequest(
  var userID: String? = "",
  var friendID: List<FriendUpdateGetRequest>? = emptyList(),
  var status: String? = "" // 好友状态
)
