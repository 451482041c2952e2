/*
 * Prints the logout failure's message to standard output; the error is swallowed, so nothing is
 * rethrown and no state changes.
 */
package com.syvodor.cabo.view.home

import io.reactivex.functions.Consumer

/**
 * Error side of the chat logout in initStuff: the failure is only logged.
 */
class CompletableErrorCallback : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        println("Cabo Log ChatSDK logout failed with error ${t.message}")
    }
}
