package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action

/**
 * Empty action for completions that need no follow-up.
 */
internal class ChatListViewModelLambda19 : Action {
    override fun run() {
    }
}

internal class ChatListViewModelLambda191 : Action {
    override fun run() {
        println("Cabo Log ChatSDK pushed user data success")
    }
}
