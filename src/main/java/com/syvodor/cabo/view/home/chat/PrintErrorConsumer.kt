package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

/**
 * Errors are only printed, and "" + error turns a null error into "null".
 */
class PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        println( "" + error)
    }
}
