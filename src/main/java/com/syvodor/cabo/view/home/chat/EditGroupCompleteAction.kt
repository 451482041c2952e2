/*
 * Completion step of a group edit: it tells observers through mEditGroupResponse that the edit
 * finished, then pushes the thread's group data in a coroutine.
 */
package com.syvodor.cabo.view.home.chat

import androidx.lifecycle.viewModelScope

import io.reactivex.functions.Action

import kotlinx.coroutines.launch

import sdk.chat.core.dao.Thread

class EditGroupCompleteAction(private val model: ChatListViewModel, private val thread: Thread) :
    Action {
    /**
     * Observers learn of the edit before the push starts, and viewModelScope cancels the push if
     * the view model is cleared.
     */
    override fun run() {
        model.mEditGroupResponse.postValue(true)
        model.viewModelScope.launch {
            model.pushGroupData(thread)
        }
    }
}
