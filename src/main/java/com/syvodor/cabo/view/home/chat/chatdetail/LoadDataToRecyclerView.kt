/*
 * Refills the cached message list with filtered, sorted messages and gives it to the adapter when
 * the adapter lacks any of them. It then shows the list, hides the loading animation, and scrolls
 * to the bottom or, when opened from a reported list, to the reported message.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View
import sdk.chat.core.dao.Message

internal fun ChatDetailFragment.loadDataToRecyclerView(messageList: List<Message>?, withScroll: Boolean) {
        // A null list keeps the previous cached messages.
        if (messageList != null) {
            if (messageListGlobal == null) {
                messageListGlobal = ArrayList()
            }
            messageListGlobal?.clear()
            val sorted = ChatDetailFragment.filterAndSortMessages(messageList)
            messageListGlobal?.addAll(sorted)
        } else {
            println("messageList is null")
        }

        // The adapter is reset only when it lacks at least one cached message.
        if (messageListGlobal != null && chatDetailAdapter?.data?.containsAll(messageListGlobal!!) == false) {
            chatDetailAdapter?.setAdapterData(messageListGlobal, false, reportedEntityId)
            if(!isScrolled){
                isScrolled = true
            }
        }

        binding?.chatDetailRecyclerView?.visibility = View.VISIBLE
        binding?.chatLoadingAnimation?.visibility = View.GONE
        isMessageLoading = false

        if (withScroll && !fromReportedList) {
            scrollToBottom(withScroll)
            chatDetailAdapter?.removeToolTip()
        } else {
            if (fromReportedList) {
                // A null adapter yields 0; -1 means the reported message was not found, and then
                // no scroll happens.
                val pos = chatDetailAdapter?.scrollPosition(reportedEntityId) ?: 0
                reportedPos = pos
                if (reportedPos != -1) scrollToBottom(false)
            }
        }
    }
