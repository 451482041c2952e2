/*
 * Saves the logged-in user's credentials through saveCredential. Nothing happens when no user is
 * stored.
 */
package com.syvodor.cabo.view.home

import android.content.Context

internal suspend fun HomeViewModel.initStuffLogin(context: Context) {
    caboRepository.getLoggedInUser()?.let {
        // Credentials are only saved for e-mail accounts outside register modes 2 and 4
        if (!it.emailAddress.isNullOrEmpty() && (it.registerMode != "2" && it.registerMode != "4")) {
            // Spaces are stripped from the whole key, and a null field becomes the text null; for
            // example, screenName "Jo K" gives screenName=JoK.
            val key = listOf(
                "emailAddress=" + it.emailAddress,
                "phoneNumber=" + it.phoneNumber,
                "screenName=" + it.screenName
            ).joinToString(separator = "/").replace(" ", "").trim()
            val value = it.password ?: ""

            saveCredential(context,key, value)
        }
    }
}
