/*
 * Completion step for leaving a group: it marks the current user's link to the thread as left,
 * sets mSelectGroup and reports success through mLeaveGroupResponse.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK

/**
 * leave group
 */
class LeaveGroupCompleteAction(
    private val model: ChatListViewModel,
    private val thread: Thread
) : Action {
    override fun run() {
        // With no user link, hasLeft is skipped, yet both flags are still set.
        thread.getUserThreadLink(ChatSDK.currentUser().id)?.hasLeft = true
        model.mSelectGroup = true
        model.mLeaveGroupResponse.postValue(true)
    }
}
