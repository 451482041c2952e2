/*
 * Builds one login identifier from the user's email, phone number and screen name, then saves it
 * with the password through saveCredential.
 */
package com.syvodor.cabo.view.home.chat

import android.content.Context
import com.syvodor.cabo.data.entities.register_user.RegistrationData

suspend fun ChatListViewModel.registerStuff(
    loggedUserData: RegistrationData?,
    context: Context
) {
    // Credentials are only saved for register modes other than "2" and "4"
    if(loggedUserData?.registerMode != "2" && loggedUserData?.registerMode != "4") {
        val registeredLogins = arrayListOf<String>()
        registeredLogins.add(0, "emailAddress=${loggedUserData?.emailAddress}")
        registeredLogins.add(1, "phoneNumber=${loggedUserData?.phoneNumber}")
        registeredLogins.add(2, "screenName=${loggedUserData?.screenName}")
        val mLoginId = registeredLogins.joinToString("/")
        val mLoginIdSanitised = mLoginId.replace(" ", "").trim()
        // Null user data also passes the mode check, since null matches neither mode, and the
        // password then defaults to empty.
        val mPassword = loggedUserData?.password?:""
        saveCredential(context, mLoginIdSanitised, mPassword)
    }
}
