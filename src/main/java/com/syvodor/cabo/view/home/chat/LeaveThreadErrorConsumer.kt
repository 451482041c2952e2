/*
 * Two error handlers: one reports a failed leave as false on mLeaveGroupResponse, and the other
 * shows a toast on a ContactPermissionFragment.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment
import io.reactivex.functions.Consumer

internal class LeaveThreadErrorConsumer(private val model: ChatListViewModel) : Consumer<Any> {
    override fun accept(throwable: Any) {
        println("error on leaving")
        // A leaveThread failure reports false; the throwable itself is ignored.
        model.mLeaveGroupResponse.postValue(false)
    }
}

/**
 * The throwable is not read, so its cause is never shown to the user.
 */
internal class AuthFailedToastConsumer(private val fragment: ContactPermissionFragment) :
    Consumer<Any> {
    override fun accept(throwable: Any) {
        // Every error shows the same fixed toast.
        fragment.showToast("Auth failed")
    }
}
