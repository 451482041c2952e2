/*
 * Deletes one message as an RxJava Action. It removes the message object from the fragment's
 * shared list and pushes that list to the adapter. It then deletes the stored copy, looked up by
 * entity ID, detaches the message from its thread and posts a layout redraw.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Action
import sdk.chat.core.dao.Message

class ChatDetailDeleteMessageAction(private val fragment: ChatDetailFragment, private val messageDetails: Message) : Action {
    override fun run() {
        messageDetails.let { messageDetails ->
            fragment.messageListGlobal?.remove(messageDetails)
            fragment.messageListGlobal?.let { it1 -> fragment.chatDetailAdapter?.setAdapterData(it1, false, fragment.reportedEntityId) }
            messageDetails.thread.getMessageWithEntityID(messageDetails.entityID).delete()
            messageDetails.thread.removeMessage(messageDetails)
            fragment.binding?.constraintLayout2?.post {
                fragment.binding?.constraintLayout2?.invalidate()
            }
        }
    }
}
