package com.syvodor.cabo.view.home.chat

import androidx.lifecycle.viewModelScope
import io.reactivex.functions.Action
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Thread

class ThreadCreatedNotifyAction(
    private val viewModel: ChatListViewModel,
    private val threadName: String,
    private val thread: Thread
) : Action {
    override fun run() {
        // Runs in viewModelScope, so the callback stops if the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.onPrivateOrPublicThreadCreated(threadName, thread)
        }
    }
}
