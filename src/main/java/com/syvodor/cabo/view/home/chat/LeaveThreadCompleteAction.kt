/*
 * Runs when leaving a thread completes: it updates the current user's link locally and tells
 * observers the leave worked, doing the same work as LeaveGroupCompleteAction.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action

import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK

class LeaveThreadCompleteAction(private val model: ChatListViewModel, private val thread : Thread) : Action {
    override fun run() {
        val userThreadLink = thread.getUserThreadLink(ChatSDK.currentUser().id)

        // If there is no link for the current user, nothing is marked, but success is still
        // posted.
        if (userThreadLink !== null) {
            userThreadLink.hasLeft = true
        }

        model.mSelectGroup = true
        model.mLeaveGroupResponse.postValue(true)
    }
}
