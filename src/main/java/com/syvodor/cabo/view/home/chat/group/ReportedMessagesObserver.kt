/*
 * Feeds reported-message records into the chat search screen. A non-null list is appended to the
 * fragment's report list, copied to MainActivity and shown under a report title at the top of the
 * search data. Reports are then marked added and the fragment moves on to my groups. A null list
 * does nothing.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.lifecycle.Observer
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.home.chat.ThreadModel
import sdk.chat.core.session.ChatSDK

class ReportedMessagesObserver(private val fragment: ChatSearchFragment) :
        Observer<List<ThreadDetailsReport>> {
    override fun onChanged(messageReportList: List<ThreadDetailsReport>?) {
        if (messageReportList != null) {
            if (messageReportList.isNotEmpty()) {
                for (report in messageReportList) {
                    // Reports are appended without clearing, so each update adds to what earlier
                    // updates stored.
                    fragment.reportedMessageListDBFormat.add(report)
                }
                if (fragment.requireActivity() is MainActivity) {
                    (fragment.requireActivity() as MainActivity).reportedMessageList =
                            messageReportList.toMutableList()
                }
                val reportTitle =
                        ThreadModel(
                                "",
                                -1,
                                "report_group_title",
                                "3",
                                false,
                                null,
                                "",
                                id = System.currentTimeMillis().toInt()
                        )
                // A repeated update finds the title already present, so it only rebuilds the list
                // and syncs the count.
                if (fragment.mSearchGlobalData.any { it.name == "report_group_title" }) {
                    fragment.createReportedList(fragment.reportedMessageListDBFormat, true)
                    ChatSDK.reportedMessageCount = fragment.reportedMessageListDBFormat.size
                } else {
                    fragment.mSearchGlobalData.add(0, reportTitle)
                    // The flag passed to createReportedList is true only when the stored list has
                    // outgrown the saved count: a count of 2 with 3 reports gives true and saves
                    // 3.
                    if (ChatSDK.reportedMessageCount < fragment.reportedMessageListDBFormat.size) {
                        fragment.createReportedList(fragment.reportedMessageListDBFormat, true)
                        ChatSDK.reportedMessageCount = fragment.reportedMessageListDBFormat.size
                    } else {
                        fragment.createReportedList(fragment.reportedMessageListDBFormat, false)
                    }
                }
            }
            fragment.isReportedAdded = true
            fragment.setMyGroups()
        }
    }
}
