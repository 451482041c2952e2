/*
 * Prints the localized message of each RxJava error to standard output.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Consumer

class ChatDetailLocalizedErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        println(t.localizedMessage)
    }
}
