/*
 * Shows a fixed "Image saved successfully" toast; the cast throws unless the value is a String.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Consumer
import sdk.chat.ui.utils.ToastHelper

class ChatDetailImageSavedConsumer(private val fragment: ChatDetailFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        val filename = t as String
        ToastHelper.show(fragment.requireActivity(), "Image saved successfully")
    }
}
