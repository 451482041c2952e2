/*
 * Prints each RxJava error to standard output; a null throwable prints as null.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Consumer

class ChatDetailErrorConsumer: Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        println(""+t)
    }
}
