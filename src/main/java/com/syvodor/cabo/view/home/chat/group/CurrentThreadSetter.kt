/*
 * Posts the given thread to the fragment view model's currentSelectedThread; postValue works off
 * the main thread.
 */
package com.syvodor.cabo.view.home.chat.group

import sdk.chat.core.dao.Thread

class CurrentThreadSetter(private val fragment: AddUserToGroupFragment, private val thread: Thread) {

    suspend fun invokeSuspend() {
        fragment.viewModel.apply {
            this.currentSelectedThread.postValue(thread)
        }
    }
}
