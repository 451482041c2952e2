/*
 * Two RxJava consumers that accept any value and do nothing visible with it, so an event stream
 * ends here.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

internal class DropErrorConsumer : Consumer<Any> {
    override fun accept(throwable: Any) {
    }
}

/**
 * The message is read and dropped; nothing is logged or posted.
 */
internal class ReadErrorMessageConsumer : Consumer<Any> {
    override fun accept(throwable: Any) {
        (throwable as? Throwable)?.message
    }
}
