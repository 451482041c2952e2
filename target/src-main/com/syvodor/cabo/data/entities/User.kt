package com.syvodor.cabo.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    var userID: String = "",
    var chatID: String? = "",
    var emailAddress: String? = "",
    var gender: String? = "",
    var imageName: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var phoneNumber: String? = "",
    var primaryLanguage: String? = "",
    var dateOfBirth: String? = "",
    var password: String? = "",
    var isActive: String? = null,
    var isDOBPrivate: String? = null,
    var isEmailPrivate: String? = null,
    var isLastNamePrivate: String? = "true",
    var isGenderPrivate: String? = null,
    var isPhoneNumberPrivate: String? = null,
    @Json(name = "RegisterMode")
    var registerMode: String? = null,
    @Json(name = "IsEmailVerified")
    var isEmailVerified: String? = null,
    @Json(name = "IsPasswordTemporary")
    var isPasswordTemporary: String? = null,
    @Json(name = "oldPassword")
    var oldPassword: String? = null,
    @Json(name = "passwordExpiredOn")
    var passwordExpiredOn: String? = null,
    var chatsdkEmail: String? = "",
    var chatsdkPassword: String? = "",
    var isTempImage: String? = "false",
    @Json(name = "ScreenName")
    var screenName: String? = null,
    @Json(name = "isPhoneNumberVerified")
    var isPhoneNumberVerified: String? = "",
    @Json(name = "replyChatId")
    var replyChatId: String? = "",
    @Json(name = "deviceToken")
    var deviceToken: String? = ""
)
