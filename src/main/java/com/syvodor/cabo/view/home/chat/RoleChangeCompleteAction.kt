package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User

internal class RoleChangeCompleteAction(
    private val role: String,
    private val model: ChatListViewModel,
    private val thread: Thread,
    private val user: User,
    private val isModerator: Boolean
) :
    Action {
    override fun run() {
        // Role "admin" announces moderator; "member" is announced only for a former moderator.
        // roleChangeLiveData is posted in every case.
        if (role == "admin") {
            model.sendEvent(user.metaStringForKey("first_name") + " role changed to moderator", thread, user)
        } else if (role == "member" && isModerator) {
            model.sendEvent(user.metaStringForKey("first_name") + " role changed to member", thread, user)
        }
        model.roleChangeLiveData.postValue(true)
    }
}
