/*
 * Logs each error from an Rx stream by printing it to standard output.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer

class ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        println("" + t)
    }
}
