/*
 * Posts the thread as the view model's selected thread; postValue works from any thread.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Thread

internal fun ChatDetailFragment.postSelectedThread(it: Thread) {
    viewModelChatList.currentSelectedThread.postValue(it)
}
