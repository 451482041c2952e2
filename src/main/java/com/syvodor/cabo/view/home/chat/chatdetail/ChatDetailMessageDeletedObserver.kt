/*
 * Handles a deleted message from LiveData. It posts a redraw, removes the matching entry from the
 * fragment's shared list by entity ID and re-sorts that list in place. It then gives the adapter a
 * freshly filtered and sorted copy and clears the response.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.Observer
import sdk.chat.core.dao.Message

class ChatDetailMessageDeletedObserver(private val fragment: ChatDetailFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val message = t as? Message
        message?.let { messageDetails ->
            fragment.binding?.constraintLayout2?.post {
                fragment.binding?.constraintLayout2?.invalidate()
            }
            val messageIndex =
                fragment.messageListGlobal?.indexOfFirst { it.entityID == messageDetails.entityID }
            // A null list gives a null index, which passes this test; the null-safe removeAt then
            // does nothing.
            if (messageIndex != -1) {
                fragment.messageListGlobal?.removeAt(messageIndex ?: 0)
            }
            val sortedList = ChatDetailFragment.filterAndSortMessages(fragment.messageListGlobal ?: emptyList())
            fragment.messageListGlobal?.clear()
            fragment.messageListGlobal?.addAll(sortedList)
            fragment.messageListGlobal?.let {
                fragment.chatDetailAdapter?.setAdapterData(
                    ChatDetailFragment.filterAndSortMessages(it),
                    false,
                    fragment.reportedEntityId
                )
            }
            fragment.viewModelChatList.mDeleteMessageResponse.postValue(null)
        }
    }
}
