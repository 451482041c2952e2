/*
 * Deletes the chat connection with the given id, in a coroutine tied to the view model.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainActivityViewModel.deleteChatConnection(id: String) {
    viewModelScope.launch {
        caboRepository.deleteChatConnection(id)
    }
}
