/*
 * Starts leaving a thread through the chat SDK. Completion goes to LeaveThreadCompleteAction and
 * failure to LeaveThreadErrorConsumer, and the subscription is kept in the model's dm container.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK

internal class LeaveThreadAction(
    private val model: ChatListViewModel,
    private val thread: Thread
) : Action {
    /**
     * The empty subscribe callbacks leave all reporting to the doOn steps.
     */
    override fun run() {
        // On error both IgnoreErrorConsumer and LeaveThreadErrorConsumer run; only LeaveThreadErrorConsumer posts false to
        // mLeaveGroupResponse.
        model.dm.add(
            ChatSDK.thread().leaveThread(thread).doOnError(
                IgnoreErrorConsumer()
            ).doOnComplete(
                LeaveThreadCompleteAction(model, thread)
            ).doOnError(LeaveThreadErrorConsumer(model)).subscribe({ }, { })
        )


    }
}
