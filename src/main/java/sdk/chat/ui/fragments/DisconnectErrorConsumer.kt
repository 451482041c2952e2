/*
 * Swallows a disconnect error by printing a fixed line and ignoring the error itself.
 */
package sdk.chat.ui.fragments

import io.reactivex.functions.Consumer

class DisconnectErrorConsumer: Consumer<Any> {
    override fun accept(t: Any) {
        println("Catch disconnected error")
    }
}
