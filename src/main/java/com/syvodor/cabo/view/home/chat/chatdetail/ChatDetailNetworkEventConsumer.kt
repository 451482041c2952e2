/*
 * Reacts to chat SDK network events for the open chat screen. A thread-messages update appends the
 * event's message to the fragment's shared message list and re-sorts that list in place. It then
 * pushes the list to the adapter, scrolls to the bottom when no page load is running, and reloads
 * messages. Separately, block and unblock marker texts sent by the other participant switch the
 * fragment into or out of the blocked state.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Consumer
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent

class ChatDetailNetworkEventConsumer(private val fragment: ChatDetailFragment): Consumer<NetworkEvent>{
    override fun accept(networkEvent: NetworkEvent) {
        if (networkEvent.type == EventType.ThreadMessagesUpdated) {
            // Appends at index size, which is the end of the list; a null list skips the append.
            fragment.messageListGlobal?.add(fragment.messageListGlobal!!.size, networkEvent.message)
            val sortedList = ChatDetailFragment.filterAndSortMessages(fragment.messageListGlobal ?: listOf())
            fragment.messageListGlobal?.clear()
            fragment.messageListGlobal?.addAll(sortedList)

            fragment.messageListGlobal?.let { fragment.chatDetailAdapter?.setAdapterData(it, isNewMessage = false, receiverId = fragment.reportedEntityId) }

            if (!fragment.isMessageLoading) {
                // The posted scroll runs after the recycler view's pending layout, in addition to
                // the immediate scroll on the next line.
                fragment.binding?.chatDetailRecyclerView?.post(Runnable {
                    fragment.scrollToBottom(false)
                })
                fragment.scrollToBottom(false)
            }

            fragment.loadMessages(false)
        }


        //checking if user blocked or not
        when (networkEvent.message.text) {
            "@-chat-block-user-@" -> {
                // Only markers sent by the current other participant count; markers from anyone
                // else are ignored.
                if (networkEvent.message.sender.entityID == fragment.otherChatSDKUser?.entityID) {
                    fragment.handleBlockedUser()
                    if (!fragment.isMessageLoading) {
                    }
                    return
                }
            }
            "@-chat-unblock-user-@" -> {
                if (networkEvent.message.sender.entityID == fragment.otherChatSDKUser?.entityID) {
                    fragment.handleUnBlockedUser()
                }
            }
        }

        if (!fragment.isMessageLoading) {
        }

    }

}
