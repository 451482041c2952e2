/*
 * Blocks a friend: it posts LOADING on blockLiveData, sends a block request for the logged-in user
 * and the friend, and on success posts the friend, marks it blocked in the local store, then sends
 * a chat event to that friend.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.utils.Resource

suspend fun HomeViewModel.blockUser(friendDetails: Friend) {
    blockLiveData.value = Resource(Resource.Status.LOADING, null, null)
    // Throws if no user is logged in; the result is also kept in loggedUserData for later calls.
    loggedUserData = caboRepository.getLoggedInUser()!!
    val blockUserGetRequest = BlockUserGetRequest()
    blockUserGetRequest.userID = loggedUserData.userID
    blockUserGetRequest.friendID = friendDetails.userID.toString()
    blockUserGetRequest.status = "2" //block

    val friendResponse = caboRepository.blockUnblockUser(blockUserGetRequest)
    // Only SUCCESS reaches the chat event; ERROR posts the message, and any other status returns
    // without further updates.
    when (friendResponse.status) {
        Resource.Status.SUCCESS -> {
            println("Cabo Log Block user success")
            blockLiveData.value = Resource(Resource.Status.SUCCESS, friendDetails, null)
            // The object just posted on blockLiveData is then flagged and saved, so both share one
            // instance.
            friendDetails.isBlocked = 1
            caboRepository.insertFriendDetails(friendDetails)
        }
        Resource.Status.ERROR -> {
            blockLiveData.value =
                Resource(Resource.Status.ERROR, null, friendResponse.message.toString())
            println("Cabo Log Block user failed with error ${friendResponse.message}")
            return
        }
        else -> return
    }

    //notify the blocked user over chat
    val user = chatRepository.getUserWithEntityID(friendDetails.chatID!!)
    if (user != null) {
        chatRepository.sendEvent(user, "@-chat-block-user-@")
    }
}
