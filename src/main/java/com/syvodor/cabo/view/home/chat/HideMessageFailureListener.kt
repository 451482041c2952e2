/*
 * Failure side of hiding a message: observers of mDeleteMessageResponse get the same message as on
 * success, so they cannot tell the two outcomes apart.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnFailureListener
import sdk.chat.core.dao.Message

class HideMessageFailureListener(
    private val viewModel: ChatListViewModel,
    private val messageDetails: Message) : OnFailureListener {
    /**
     * The message is posted even on failure, so observers still get it.
     */
    override fun onFailure(exception: Exception) {
        viewModel.mDeleteMessageResponse.postValue(messageDetails)
        exception.message
    }
}
