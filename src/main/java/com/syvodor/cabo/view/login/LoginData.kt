/*
 * Serializable holder pairing an optional user with a session token, initially empty.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User

import java.io.Serializable

class LoginData : Serializable {
    @JvmField
    var user : User? = null
    @JvmField
    var sessionToken: String = ""
}
