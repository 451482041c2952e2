package com.syvodor.cabo.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses DeleteUserDataJsonAdapter; keys absent from the JSON leave these empty-string
 * defaults in place.
 */
@JsonClass(generateAdapter = true)
class DeleteUserData {
    @Json(name = "userid")
    var userid: String = ""

    @Json(name = "userName")
    var userName: String = ""

    @Json(name = "chatid")
    var chatid: String = ""

    @Json(name = "emailAddress")
    var emailAddress: String = ""

    /**
     * The JSON key is capitalised, unlike the property name.
     */
    @Json(name = "ScreenName")
    var screenName: String = ""
}
