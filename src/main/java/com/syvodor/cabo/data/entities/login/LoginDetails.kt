/*
 * Mutable holder for a user's login details in which every field starts as a non-null default:
 * empty strings, except registerMode "1". The second constructor sets every field except
 * phoneNumber and stores profilePicUrl into imageUrl.
 */
package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.JsonClass

/**
 * Holds the login details of a user.
 */
@JsonClass(generateAdapter = true)
class LoginDetails {
    var emailAddress: String = ""
    var phoneNumber: String = ""
    var password: String = ""
    var registerMode: String = "1"
    var uid: String = ""
    var name: String = ""
    var imageUrl: String = ""
    var deviceToken: String = ""

    constructor(){}


    constructor(
        emailAddress: String,
        password: String,
        registerMode: String,
        uid: String,
        name: String,
        profilePicUrl: String,
        deviceToken: String
    ): this() {
        this.emailAddress = emailAddress
        this.password = password
        this.registerMode = registerMode
        this.uid = uid
        this.name = name
        this.imageUrl = profilePicUrl
        this.deviceToken = deviceToken
    }


}
