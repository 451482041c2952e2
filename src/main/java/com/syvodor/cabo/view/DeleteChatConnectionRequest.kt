/*
 * Asks the repository to delete chat connection requests by user ID, in a coroutine tied to the
 * view model.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainActivityViewModel.deleteChatConnectionRequest(userId: Long) {
    viewModelScope.launch {
        caboRepository.deleteChatConnectionRequestByUserId(userId)
    }
}
