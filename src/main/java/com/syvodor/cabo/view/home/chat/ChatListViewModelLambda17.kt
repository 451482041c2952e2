package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK

internal class ChatListViewModelLambda17(
    private val model: ChatListViewModel,
    private val thread: Thread
) : Action {
    override fun run() {
        // On error both Lambda0 and Lambda18 run; only Lambda18 posts false to
        // mLeaveGroupResponse.
        model.dm.add(
            ChatSDK.thread().leaveThread(thread).doOnError(
                ChatListViewModelLambda0()
            ).doOnComplete(
                ChatListViewModelLambda30(model, thread)
            ).doOnError(ChatListViewModelLambda18(model)).subscribe({ }, { })
        )


    }
}
