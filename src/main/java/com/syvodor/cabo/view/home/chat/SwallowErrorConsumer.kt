package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

/**
 * Ignores the error apart from printing an empty line.
 */
class SwallowErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        System.out.println()
    }
}
