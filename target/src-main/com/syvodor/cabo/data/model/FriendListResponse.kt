package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 好友列表 API 响应结构
 */
@JsonClass(generateAdapter = true)
data class FriendListResponse(
  @Json(name = "PaginationToken") val paginationToken: String?, // 分页标记
  @Json(name = "TotalCount") val totalCount: Int?, // 总数量
  @Json(name = "Friends") val friends: List<Friend>?
)
