/*
 * Success side of hiding a message: it marks the message hidden for the current user, removes it
 * from its thread and posts it to mDeleteMessageResponse.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnSuccessListener

import java.util.Date

import sdk.chat.core.dao.Message
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.ReadStatus

class HideMessageSuccessListener(private val model: ChatListViewModel, private var message: Message) :
    OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        // Hide the message for the current user only if a read status record already exists for
        // them.
        if (message.readStatusForUser(ChatSDK.currentUser()) != null) {
            // The hide status is stamped with the current time.
            message.setUserReadStatusHide(ChatSDK.currentUser(), ReadStatus.removeForMe(), Date(), true)
        }
        // The message is removed from its thread before observers receive it as deleted.
        message.thread.removeMessage(message)
        // Observers receive the same Message object that was just removed.
        model.mDeleteMessageResponse.postValue(message)
    }
}
