package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action

internal class RemoveUserCompleteAction(
    private val result: Boolean,
    private val model: ChatListViewModel
) : Action {
    override fun run() {
        // Success is posted only when result is true; otherwise completion is silent.
        if (result)
            model.mRemoveUserGroupResponse.postValue(true)
    }
}
