package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The keys are capitalised, unlike the request models, and there are no defaults, so an absent key
 * simply becomes null.
 */
@JsonClass(generateAdapter = true)
data class SearchUserResponse(
    @Json(name = "PaginationToken") val paginationToken: String?,
    @Json(name = "TotalCount") val totalCount: Int?,
    @Json(name = "Friends") val friends: List<Friend>?,
)
