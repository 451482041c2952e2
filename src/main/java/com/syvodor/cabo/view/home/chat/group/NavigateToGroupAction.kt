/*
 * Publishes the given chat thread as the view model's current selected thread using postValue.
 */
package com.syvodor.cabo.view.home.chat.group

import sdk.chat.core.dao.Thread

internal class NavigateToGroupAction(
    private val fragment: ChatSearchFragment,
    private val thread: Thread
) {

    fun invokeSuspend() {
        fragment.viewModelChatList.currentSelectedThread.postValue(thread)
    }
}
