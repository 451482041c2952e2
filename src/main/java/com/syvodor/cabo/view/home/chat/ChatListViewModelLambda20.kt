package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

internal class ChatListViewModelLambda20 : Consumer<Any> {
    override fun accept(throwable: Any) {
    }
}

/**
 * The message is read and dropped; nothing is logged or posted.
 */
internal class ChatListViewModelLambda201 : Consumer<Any> {
    override fun accept(throwable: Any) {
        (throwable as? Throwable)?.message
    }
}
