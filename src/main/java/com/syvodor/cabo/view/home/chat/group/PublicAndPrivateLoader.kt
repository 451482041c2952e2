/*
 * On completion, marks my groups as added and, if the held public and private threads are not
 * empty, shows them.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Action

class PublicAndPrivateLoader(private val fragment: ChatSearchFragment) : Action {
    override fun run() {
        fragment.isMyGroupAdded = true
        if (!fragment.viewModelChatList.fetchAllThreadsPublicAndPrivateHold().isNullOrEmpty()) {
            fragment.setPublicAndPrivate(fragment.viewModelChatList.fetchAllThreadsPublicAndPrivateHold())
        }
    }
}
