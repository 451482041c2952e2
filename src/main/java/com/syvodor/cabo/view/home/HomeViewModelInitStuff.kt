/*
 * Runs the home screen's start-up steps for the logged-in user: it loads the stored user into
 * loggedUserData, fills in a missing chat ID from the chat SDK session, fetches a push token when
 * none is stored, pushes the user to the chat SDK, and updates the user's language when it differs
 * from the settings. Server updates run in coroutines launched on viewModelScope, so this function
 * returns before they finish.
 */
package com.syvodor.cabo.view.home

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.utils.Utils
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK

internal suspend fun HomeViewModel.initStuff() {
    // If no user is stored, loggedUserData keeps whatever value it already held.
    caboRepository.getLoggedInUser().also {
        it?.let {
            loggedUserData = it
        }
    }
    if (loggedUserData.chatID.isNullOrEmpty()) {
        if (ChatSDK.core().currentUser() != null) {
            val user = ChatSDK.core().currentUser()
            loggedUserData.chatID = user.entityID
        }
        // Only null counts here: if chatID was "" and the SDK has no current user, the else branch
        // runs and updateChatID returns at once on the empty ID.
        if (loggedUserData.chatID == null) {
            // Captures the current object, so the callback gets this user even if loggedUserData
            // is reassigned later.
            val loggedUser = loggedUserData

            // No chat ID could be resolved, so the chat SDK session is logged out
            val observer = CallbackCompletableObserver(CompletableErrorCallback(), Functions.EMPTY_ACTION)
            ChatSDK.auth().logout()
                .doOnComplete(
                    LogoutLifecycleAction(
                        this,
                        loggedUser
                    )
                )
                .subscribe(observer)
            // Adding the observer to mDisposable ties the subscription to the view model's
            // disposables.
            mDisposable.add(observer)

        } else {
            val loggedUser = loggedUserData
            viewModelScope.launch {
                updateChatID(loggedUser)
            }
        }
    }

    if (loggedUserData.deviceToken == null || loggedUserData.deviceToken == "") {

        val token = FirebaseMessaging.getInstance().token

        token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val deviceToken = task.result
                // The user ID is read when the token task completes. A failed task is ignored.
                val userID = loggedUserData.userID
                viewModelScope.launch {
                    updateDeviceId(deviceToken, userID)
                }
            }

        }

    }

    if (!isCalledFriendsList) {
        // The flag is set before the calls, so later calls skip these steps while it stays set.
        isCalledFriendsList = true
        chatRepository.loginAndPushToChatSDK(loggedUserData)
        chatRepository.forceSyncThreads(loggedUserData)
    }

    val userLang = loggedUserData.primaryLanguage
    val lang = settingsRepository.primaryLanguage
    // The comparison is case-sensitive, so a difference only in letter case also triggers an
    // update.
    if (!userLang.equals(
            Utils.getLanguageCodeFromLocale(context, lang),
            false
        )
    ) {
        val langCode =
            Utils.getLanguageCodeFromLocale(context, settingsRepository.primaryLanguage)
        viewModelScope.launch {
            updateUserLanguage(langCode)
        }

    }

}
