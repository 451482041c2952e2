/*
 * Reports a stream error to the user as a toast on the chat fragment, showing the error's
 * localized message.
 */
package sdk.chat.ui.fragments

import io.reactivex.functions.Consumer

import org.pmw.tinylog.Logger

class ErrorLogConsumer(private val fragment: ChatFragment): Consumer<Any>
{
    override fun accept(error: Any) {
        val e = error as Throwable
        Logger.warn("")
        fragment.showToast(e.localizedMessage)
    }
}
