package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.FriendRequestResource

/**
 * Relation 1 means an accepted chat request. Any other value is handled as an accepted friend
 * request.
 */
suspend fun MainActivityViewModel.fetchAndSaveFriendDetailsAndNotifyJob(friend: Friend,relation:Int) {


    // A friend already stored keeps its saved row, so this relation is only written for new
    // friends.
    friend.relation = relation


    //check that the friend id with chat id isn't already in the database
    val isExisting  = isFriend(friend.chatID!!)

    //If not already in the database, insert into database
    if (!isExisting){
        caboRepository.insertFriendDetails(friend)
    }

     // if -> relation 1
    if (relation == 1){
        //Chat request accepted, so delete the chat connection request
        val userId = friend.userID
        deleteChatConnectionRequest(userId)

        val resource = ChatRequestResource(ChatRequestResource.Status.SUCCESS,friend,null)
        chatRequestLiveData.postValue(resource)

        //send event to inform peer that the chat request has been accepted
        val remotePeer = chatRepository.getUserWithEntityID(friend.chatID!!)

        // No accepted event is sent when the peer cannot be found.
        remotePeer?.let {
            chatRepository.sendEvent(
                remotePeer,
                "@-chat-accepted-@"
            )
        }


    }else{
        // else delete the friend connection request and notify friend
        // request update
        caboRepository.deleteFriendConnectionRequestByUserId(friend.userID)

        /**
         *
         * Notify that friend request has been accepted
         *
         */
        friendRequestLiveData.postValue(FriendRequestResource())
        //Resync friend list
        val userId = loggedUserData?.userID
        // The resync is keyed by the friend's user id.
        synFriendListAPIJob(friend.userID.toString())

        //send event to inform peer of friend request has been accepted
        val remotePeer = chatRepository.getUserWithEntityID(friend.chatID!!)

        remotePeer?.let {
            chatRepository.sendEvent(
                remotePeer,
                "@-chat-friend-request-accepted-@"
            )
        }
    }

    // Runs on both paths, after the local changes, to refresh the list from the server.
    if (loggedUserData?.userID != ""){
        fetchFriendList(loggedUserData?.userID ?: "")
    }
}
