/*
 * Blocks a friend from the view model's coroutine scope. blockLiveData gets LOADING, then the
 * repository's block result decides the rest. SUCCESS emits the friend, stores it with isBlocked =
 * 1 and sends an event to its chat user. ERROR emits the message, and any other status emits
 * nothing more.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.utils.Resource
import kotlinx.coroutines.launch

fun MainActivityViewModel.blockUser(friend: Friend) {
    viewModelScope.launch {
        blockLiveData.value = Resource<Any?>(Resource.Status.LOADING, null, null)
        // The user is reloaded on each call and stored back into the shared field, so the request
        // carries the current user ID.
        loggedUserData = caboRepository.getLoggedInUser()
        val blockUser = BlockUserGetRequest()
        blockUser.userID = loggedUserData?.userID
        blockUser.friendID = friend.userID.toString()
        blockUser.status = "2"
        val blockUserModelData = caboRepository.blockUnblockUser(blockUser)
        when (blockUserModelData.status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Block user success")
                blockLiveData.value = Resource<Any?>(Resource.Status.SUCCESS, friend, null)
                friend.isBlocked = 1
                caboRepository.insertFriendDetails(friend)
                // chatID must be non-null here; no event is sent when no chat user is found for
                // it.
                val status = chatRepository.getUserWithEntityID(friend.chatID!!)
                status?.let { chatRepository.sendEvent(it, "@-chat-block-user-@") }
            }
            Resource.Status.ERROR -> {
                val message = blockUserModelData.message.toString()
                blockLiveData.value = Resource<Any?>(Resource.Status.ERROR, null, message)
                println("Cabo Log Block user failed with error ${blockUserModelData.message}")
            }
            else -> {}
        }
    }
}
