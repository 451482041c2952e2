/*
 * Captures the view model and user when constructed and, when the completable finishes, passes
 * that user to registerChatSDKUser; it holds no other state.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.entities.User
import io.reactivex.functions.Action

/**
 * Runs when the chat logout in initStuff completes: a user without a chat ID gets a new chat
 * account (registerChatSDKUser signs up, pushes the profile and sends the new chat ID).
 */
class LogoutLifecycleAction(private val viewModel: HomeViewModel, private val user: User) : Action {
    override fun run() {
        viewModel.registerChatSDKUser(user)
    }
}
