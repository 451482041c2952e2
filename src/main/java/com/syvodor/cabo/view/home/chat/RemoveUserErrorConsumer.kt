package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

internal class RemoveUserErrorConsumer(
    private val result: Boolean,
    private val model: ChatListViewModel
) : Consumer<Any> {
    override fun accept(throwable: Any) {
        val msg = "" + throwable as Throwable
        println(msg)
        // The failure reaches mRemoveUserGroupResponse only when result is true.
        if (result) model.mRemoveUserGroupResponse.postValue(false)
    }
}
