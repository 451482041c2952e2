/*
 * Confirm callback that runs DeleteMessage with the stored age in milliseconds, the fragment, the
 * message and the me flag, invoking it with true.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Message

class DeleteMessageConfirm(
    private val diffInMillisec: Long,
    private val fragment: ChatDetailFragment,
    private val messageDetails: Message,
    private val me: Boolean,
) : () -> Unit {

    override fun invoke() {
        DeleteMessage(diffInMillisec, fragment, messageDetails, me)(true)
    }
}
