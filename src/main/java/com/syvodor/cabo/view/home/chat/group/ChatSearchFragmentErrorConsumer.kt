/*
 * Prints each value it receives, cast to Throwable; any other value throws ClassCastException.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer

class ChatSearchFragmentErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {

        println(
            "${ t as Throwable }"
        )

    }
}
