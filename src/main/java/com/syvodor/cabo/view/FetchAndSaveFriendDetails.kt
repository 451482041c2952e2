package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.ChatRequestResource

/**
 * Throws if chatID is null. Stores the friend only once, then clears the request and posts
 * success.
 */
suspend fun MainActivityViewModel.fetchAndSaveFriendDetails(friend: Friend) {

    friend.relation = 1


    //check that the friend id with chat id isn't already in the database
    val isExisting  = isFriend(friend.chatID!!)

    //If not already in the database, insert into database
    if (!isExisting){
        caboRepository.insertFriendDetails(friend)
    }

    //delete chat connection request from table
    val userId = friend.userID
    deleteChatConnectionRequest(userId)

    val resource = ChatRequestResource(ChatRequestResource.Status.SUCCESS,friend,null)

    // postValue lets this run off the main thread.
    chatRequestLiveData.postValue(resource)
}
