/*
 * Takes a list of threads and adds each one to the search list, then shows held public and private
 * threads if there are any. It marks my groups as added and starts the public list if that is not
 * yet added; a null list does nothing.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer
import sdk.chat.core.dao.Thread

class ThreadListObserver(private val fragment: ChatSearchFragment) : Consumer<List<Thread>> {
    override fun accept(threadList: List<Thread>?) {
        threadList?.run {
            (threadList.toList()).forEach { thread ->
                fragment.checkContainsAndAdd(thread, false)
            }
            if (!fragment.viewModelChatList.fetchAllThreadsPublicAndPrivateHold().isNullOrEmpty()) {
                fragment.setPublicAndPrivate(fragment.viewModelChatList.fetchAllThreadsPublicAndPrivateHold())
            }
            fragment.isMyGroupAdded = true
            if (!fragment.isPublicGroupAdded) fragment.addPublicList()
        }
    }
}
