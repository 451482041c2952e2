/*
 * Looks both records up locally by entity id and sets the user's role to "admin". On the main
 * thread, success posts isFromSetAdmin and failure posts false, so with isFromSetAdmin false both
 * outcomes post false.
 */
package com.syvodor.cabo.view.home.chat.group

import com.syvodor.cabo.view.home.chat.ChatListViewModel
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

/**
 * Hands the group to the chosen member when its owner leaves (ViewAllParticipants in changeOwner
 * mode): the member is made admin, and mGroupAdminAdded reports the result.
 */
fun ChatListViewModel.removeGroupMember(threadId: String, userId: String, isFromSetAdmin: Boolean) {
    val thread = ChatSDK.db().fetchThreadWithEntityID(threadId)
    val user = ChatSDK.db().fetchUserWithEntityID(userId)
    dm.add(
        ChatSDK.thread().setRole("admin", thread, user).observeOn(RX.main())
            .subscribe({ mGroupAdminAdded.postValue(isFromSetAdmin) }, { mGroupAdminAdded.postValue(false) })
    )
}
