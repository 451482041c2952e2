package com.syvodor.cabo.view.home

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.FriendRequestResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * relationStatus 1 accepts a chat connection; any other value accepts a friend request.
 */
suspend fun HomeViewModel.fetchAndSaveFriendDetailsAndNotify(
    friend: Friend,
    relationStatus: Int
) {
    friend.relation = relationStatus
    //Save to room
    val isAvailable = friend.chatID?.let { runBlocking { isFriend(it) } }!!

    // A null chatID throws above, so chatID is non-null below. runBlocking holds this thread until
    // isFriend returns.
    if (!isAvailable) {
        caboRepository.insertFriendDetails(friend)
    }
    if (relationStatus == 1) {
        //delete chat connection request
        viewModelScope.launch {
            // This is not awaited, so the dialog refresh below may post before the delete ends.
            deleteChatConnection(friend.userID.toString())
        }

        //refresh chat connection dialog
        chatRequestLiveData.postValue(
            ChatRequestResource(ChatRequestResource.Status.SUCCESS, friend, null)
        )

        //notify the friend that the chat was accepted
        val user = chatRepository.getUserWithEntityID(friend.chatID!!)
        if (user != null) {
            chatRepository.sendEvent(user, "@-chat-accepted-@")
        }

    } else {
        //delete from friend connection request
        caboRepository.deleteFriendConnectionRequestByUserId(friend.userID)
        //refresh home
        friendRequestLiveData.postValue(FriendRequestResource())

        val userId = loggedUserData.userID
        val friendId = friend.userID.toString()
        // the relation is on the server before the friend list is fetched again below
        synFriendListAPI(
            friendId = friendId,
            userId = userId
        )

        val user = friend.chatID?.let { chatRepository.getUserWithEntityID(it) }
        //notify the friend that the request was accepted
        if (user != null) {
            chatRepository.sendEvent(user, "@-chat-friend-request-accepted-@")
        }
    }

    // Read now, so the IO coroutine ignores later reassignments of loggedUserData.
    val loggedUserId = loggedUserData.userID
    viewModelScope.launch(Dispatchers.IO) {
        fetchFriendList(loggedUserId)
    }
}
