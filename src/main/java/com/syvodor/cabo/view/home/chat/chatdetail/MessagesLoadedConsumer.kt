/*
 * Runs once after each thread's message load. Only on the call where the shared counter equals the
 * thread count does it rebuild the fragment's list from the accumulated messages. It then checks
 * the thread once, passes the list to the adapter along with the other user's deleted flag, shows
 * the list, and may scroll to the bottom.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread

class MessagesLoadedConsumer(private val fragment: ChatDetailFragment, private val ref: Ref.IntRef, private val size: Int, private val messages: ArrayList<Message>, private val thread: Thread,private val withScroll: Boolean) : Consumer<Boolean> {
    override fun accept(added: Boolean) {
        // The counter starts at 1 and is raised after every call, so with 3 threads the third call
        // sees 3 and fills the list.
        if (ref.element == size) {
            if (fragment.binding?.chatDetailRecyclerView != null) {
                val deletedUser = fragment.otherChatSDKUser != null && fragment.otherChatSDKUser?.metaBooleanForKey("is_deleted") == true

                fragment.messageListGlobal?.clear()
                fragment.messageListGlobal?.addAll(ChatDetailFragment.filterAndSortMessages(this.messages))

                // isChckedThread makes checkMessage run only on the first fill.
                if (!fragment.isChckedThread) {
                    fragment.isChckedThread = true
                    fragment.checkMessage(thread)
                }
                fragment.binding?.chatLoadingAnimation?.visibility = View.GONE
                fragment.chatDetailAdapter?.setAdapterData(fragment.messageListGlobal, deletedUser,fragment.reportedEntityId)
                fragment.binding?.chatDetailRecyclerView?.visibility = View.VISIBLE
                fragment.isMessageLoading = false
                if(withScroll && !fragment.fromReportedList){
                    fragment.scrollToBottom(withScroll)
                    fragment.chatDetailAdapter?.removeToolTip()
                }
            }
        }

        ref.element++
    }
}
