/*
 * Builds a ThreadDetails card from the thread's ID, name, image URL and title-translation
 * metadata, with empty strings for missing values, and passes every member except the current user
 * to sendGroupRequest.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import sdk.chat.core.dao.Thread

fun ChatListViewModel.sendGroupInvites(mThread: Thread) {
    val threadDetails = ThreadDetails(
            mThread.entityID ?: "",
            mThread.name ?: "",
            mThread.imageUrl ?: "",
            mThread.metaValueForKey("title_translations")?.stringValue ?: ""
        )

        // Invites are skipped only when the sole member is the current user. An empty member list
        // still goes through. The current user gets no card of their own.
        if (mThread.users.size != 1 || !mThread.users[0].isMe) {
            // For members [me, A, B] this passes [A, B].
            val mUsers = mThread.users.filter { !it.isMe }.toMutableList()
            sendGroupRequest(mUsers, threadDetails, false)
    }

}
