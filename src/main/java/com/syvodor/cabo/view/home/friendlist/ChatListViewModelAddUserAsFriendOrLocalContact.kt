/*
 * Runs in viewModelScope, so the lookup and the insert run in order inside one coroutine. With a
 * non-empty chatID, the stored row's localId is copied onto friend, which changes the caller's
 * object; a null or empty chatID inserts friend as given.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import kotlinx.coroutines.launch

/**
 * Stores a found user (relation 2) or a contact typed in by hand (relation 4) in the local friend
 * list. A row already stored for the same chat user is replaced rather than duplicated.
 */
fun ChatListViewModel.addUserAsFriendOrLocalContact(friend: Friend) {
    viewModelScope.launch {
        friend.chatID?.takeIf { it.isNotEmpty() }?.let { chatID ->
            caboRepository.getFriendWithChatID(chatID)?.let { friend.localId = it.localId }
        }
        caboRepository.insertFriendDetails(friend)
    }
}
