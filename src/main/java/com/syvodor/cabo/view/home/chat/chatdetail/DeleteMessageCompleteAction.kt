/*
 * Runs as the Rx completion Action of a delete; the loader comes off first, so the list and store
 * update with the overlay already gone.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import io.reactivex.functions.Action
import sdk.chat.core.dao.Message

/**
 * After a delete: hides the loader, then drops the message from the list and the local store.
 */
class DeleteMessageCompleteAction(private val fragment: ChatDetailFragment, private val messageDetails: Message) : Action {
    override fun run() {
        fragment.removeWrapperLoader(R.id.chatDetailFragment, false)
        ChatDetailDeleteMessageByIdAction(fragment, messageDetails).run()
    }
}
