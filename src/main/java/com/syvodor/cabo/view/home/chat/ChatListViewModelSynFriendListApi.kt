/*
 * Sends a friend-list update for one friend ID with status "2" through
 * caboRepository.updateFriendList. The outcome is only printed, and nothing is posted to
 * observers.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.utils.Resource

suspend fun ChatListViewModel.synFriendListAPI(friendId: String, userId: String) {
    val friendListUpdateReq = FriendListUpdateGetRequest()
    friendListUpdateReq.friendID = listOf(FriendUpdateGetRequest(friendId))
    // An empty userId makes the request for loggedUser, and any other value is sent as given.
    if (userId != "") {
        friendListUpdateReq.userID = userId

    } else {
        friendListUpdateReq.userID = loggedUser.userID
    }
    friendListUpdateReq.status = "2"

        val result = caboRepository.updateFriendList(friendListUpdateReq)

        when (result.status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Update friendlist success")


            }
            Resource.Status.ERROR -> {
                println("Cabo Log Update friendlist failed with error ${result.message}")
            }
            else -> {}
        }
}
