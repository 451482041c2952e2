/*
 * Hides the fragment's loading progress for the open_chat_detail id on any error it receives.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import io.reactivex.functions.Consumer

class ChatDetailHideProgressConsumer(private val fragment: ChatDetailFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
        fragment.hideLoadingProgress(R.id.open_chat_detail)
    }
}
