/*
 * Deletes the given chat connection request by its userId in a launched coroutine, so the call
 * returns before the deletion finishes.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.ConnectionRequest
import kotlinx.coroutines.launch

fun MainActivityViewModel.rejectChatRequestJob(connectionRequest: ConnectionRequest) {
    viewModelScope.launch {
        deleteChatConnectionRequest(connectionRequest.userId)
    }
}
