package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys differ in case ("Name", "emailAddress", "PhoneNumber"). Missing keys leave null.
 */
@JsonClass(generateAdapter = true)
data class Contact(
    @Json(name = "Name")
    var name: String? = null,
    @Json(name = "emailAddress")
    var emailAddress: String? = null,
    @Json(name = "PhoneNumber")
    var phoneNumber: String? = null
)
