/*
 * Shows a toast for an RxJava error, built from the throwable's message and its localized message.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Consumer
import sdk.chat.ui.utils.ToastHelper

class ChatDetailErrorToastConsumer(private val fragment: ChatDetailFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any value that is not a Throwable throws ClassCastException here; a null message is
        // printed as "null".
        val throwable = t as Throwable
        ToastHelper.show(fragment.requireActivity(), "Error occurred - " + throwable.message + " - " + throwable.localizedMessage)
    }
}
