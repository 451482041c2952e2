/*
 * Deletes a message as an RxJava Action, matching it by entity ID rather than by object equality.
 * It re-filters and re-sorts the fragment's shared list in place and refreshes the adapter. It
 * then deletes the stored copy, detaches the message from its thread and posts a redraw.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Action
import sdk.chat.core.dao.Message

class ChatDetailDeleteMessageByIdAction(private val fragment: ChatDetailFragment, private val messageDetails: Message) : Action {
    override fun run() {
        messageDetails.let { messageDetails ->
            val messageIndex =
                fragment.messageListGlobal?.indexOfFirst { it.entityID == messageDetails.entityID }
            // -1 means no match. When the list is null, messageIndex is null and still passes this
            // test, but the null-safe removeAt then does nothing.
            if (messageIndex != -1) {
                fragment.messageListGlobal?.removeAt(messageIndex ?: 0)
            }
            val sortedList = ChatDetailFragment.filterAndSortMessages(fragment.messageListGlobal ?: emptyList())
            fragment.messageListGlobal?.clear()
            fragment.messageListGlobal?.addAll(sortedList)
            fragment.messageListGlobal?.let { fragment.chatDetailAdapter?.setAdapterData(it, false, fragment.reportedEntityId) }
            messageDetails.thread.getMessageWithEntityID(messageDetails.entityID).delete()
            messageDetails.thread.removeMessage(messageDetails)
            fragment.binding?.constraintLayout2?.post {
                fragment.binding?.constraintLayout2?.invalidate()
            }
        }
    }
}
