package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent "contacts" key and a JSON null both leave contacts null.
 */
@JsonClass(generateAdapter = true)
/**
 * ContactSyncRequest.kt
 */
data class ContactSyncRequest(
   @Json(name = "contacts")
   var contacts: List<Contact>? = null
)
