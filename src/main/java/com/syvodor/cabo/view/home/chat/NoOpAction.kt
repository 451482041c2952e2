/*
 * Two RxJava actions: one does nothing, and the other prints a fixed line saying user data was
 * pushed.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action

/**
 * Empty action for completions that need no follow-up.
 */
internal class NoOpAction : Action {
    override fun run() {
    }
}

internal class PushUserSuccessLogAction : Action {
    override fun run() {
        println("Cabo Log ChatSDK pushed user data success")
    }
}
