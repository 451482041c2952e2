/*
 * Launches a coroutine that sends the fixed chat-request event to the friend's chat user. It does
 * nothing if the chat id is null or empty, or if the repository finds no matching user.
 */
package com.syvodor.cabo.view.home.scan

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import kotlinx.coroutines.launch

fun ScanViewModel.sendConnectionRequest(friend: Friend) {
    viewModelScope.launch {
        if ((friend.chatID).isNullOrEmpty()) return@launch
        val destination = chatRepository.getUserWithEntityID(friend.chatID!!)
        if (destination != null) {
            chatRepository.sendEvent(destination, "@-chat-request-@")
        }
    }
}
