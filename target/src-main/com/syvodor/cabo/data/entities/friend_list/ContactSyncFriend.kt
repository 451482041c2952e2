package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactSyncFriend(

    @Json(name = "Id")
    var id: Int,

    @Json(name = "userID")
    var userID: String? = null,

    @Json(name = "chatID")
    var chatID: String? = null,

    @Json(name = "Name")
    var name: String? = null,

    @Json(name = "firstName")
    var firstName: String? = null,

    @Json(name = "lastName")
    var lastName: String? = null,

    @Json(name = "gender")
    var gender: String? = null,

    @Json(name = "imageName")
    var imageName: String? = null,

    @Json(name = "emailAddress")
    var emailAddress: String? = null,

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null,

    @Json(name = "primaryLanguage")
    var primaryLanguage: String? = null,

    @Json(name = "isActive")
    var isActive: String? = null,

    @Json(name = "dateOfBirth")
    var dateOfBirth: String? = null,

    @Json(name = "isEmailPrivate")
    var isEmailPrivate: String? = null,

    @Json(name = "isDOBPrivate")
    var isDOBPrivate: String? = null,

    @Json(name = "isGenderPrivate")
    var isGenderPrivate: String? = null,

    @Json(name = "isPhoneNumberPrivate")
    var isPhoneNumberPrivate: String? = null,

    @Json(name = "isLastNamePrivate")
    var isLastNamePrivate: String? = null,

    @Json(name = "isPrimaryLanguagePrivate")
    var isPrimaryLanguagePrivate: String? = null,

    @Json(name = "screenName")
    var screenName: String? = null,

    var isSelected: Boolean = false
)
