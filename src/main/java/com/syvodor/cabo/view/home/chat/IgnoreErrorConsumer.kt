/*
 * Empty consumer placed where a callback is required but no action is wanted.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

/**
 * Ignores the error it receives; later doOnError handlers still see it.
 */
internal class IgnoreErrorConsumer : Consumer<Any> {
    override fun accept(throwable: Any) {
    }
}
