package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields default to null, so any may be absent.
 */
@JsonClass(generateAdapter = true)
/**
 * ContactSyncResponse.kt
 */
data class ContactSyncResponse(
   @Json(name = "Message")
   var message: String? = null,
   @Json(name = "Code")
   var code: Int? = null,
   @Json(name = "Data")
   var users: Data? = null
)
