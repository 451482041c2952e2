/*
 * Error consumer whose integer variant chooses between printing to standard output and debug
 * logging through tinylog.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer
import org.pmw.tinylog.Logger

class LogErrorConsumer(
    private val variant: Int
) : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        // Variant 0 prints the error, and any other variant logs it at debug level.
        if (this.variant != 0) {
            Logger.debug(error)
        } else {
            // A null error prints as "null".
            println("Error creating thread: $error")
        }
    }
}
