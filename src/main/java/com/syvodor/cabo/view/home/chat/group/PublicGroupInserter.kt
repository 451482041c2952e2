/*
 * When run, builds a search-list entry from the event's thread and inserts it just below the
 * public group title in the global search list, so it appears first among public groups. Missing
 * thread fields fall back to empty strings or -1.
 */
package com.syvodor.cabo.view.home.chat.group

import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.chat.ThreadModel
import io.reactivex.functions.Action
import sdk.chat.core.events.NetworkEvent
import java.util.Date

class PublicGroupInserter(private val fragment: ChatSearchFragment, private val event: NetworkEvent) : Action {
    override fun run() {
        val titleSeparatorIndexPublicGroupCheck = fragment.getTitlePos("public_group_title")
        // Inserts only if the title exists, the public list has entries and the title index lies
        // inside the list.
        if (titleSeparatorIndexPublicGroupCheck != -1 && fragment.publicGroupList.isNotEmpty() && fragment.mSearchGlobalData.size > titleSeparatorIndexPublicGroupCheck) {
            val imageUrl = (event.thread?.imageUrl ?: "").toString()
            val threadType = event.thread?.type ?: -1
            val threadName = (event.thread?.name ?: "").toString()
            val threadId = (event.thread?.entityID ?: "").toString()
            // The time comes from the last message, else from the thread's creation date, else
            // from now.
            val time = Utils.getTimeSpanString(
                fragment.requireActivity(), event.thread?.messages?.lastOrNull()?.date
                ?: event.thread?.creationDate ?: Date()
            )
            val lastMessageDate = event.thread?.messages?.lastOrNull()?.date?.time
                ?: event.thread?.creationDate?.time ?: Date().time

            val newGroup = ThreadModel(
                imageUrl = imageUrl,
                type = threadType,
                name = threadName,
                entityID = threadId,
                isSearch = true,
                lastMsgDate = time,
                timeStamp = lastMessageDate,
                id = System.currentTimeMillis().toInt()
            )
            // With the title at index 3, the new group goes to index 4.
            fragment.mSearchGlobalData.add((titleSeparatorIndexPublicGroupCheck + 1), newGroup)
        }
    }
}
