/*
 * Fetches the logged-in user's blocked friends from the repository and saves each one locally with
 * its blocked flag set to 1. On ERROR only a log line is printed and nothing is stored, and any
 * other status is ignored.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.model.BaseResponse
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.utils.Resource

suspend fun ChatListViewModel.fetchBlockedFriendList() {

    val fetchFriendRequest = FriendListFetchGetRequest()
    fetchFriendRequest.userID = loggedUser.userID
    // The request carries only the user ID, which is taken from loggedUser.
    val result = caboRepository.fetchBlockedFriendList(fetchFriendRequest) as Resource

    when (result.status) {
        Resource.Status.ERROR -> {
            println("Cabo Log Fetch blocked friendlist failed with error " + result.message)
        }

        Resource.Status.SUCCESS -> {
            println("Cabo Log Fetch blocked friendlist success")
            // The friend list sits inside the data field of the BaseResponse, so it is unwrapped
            // twice.
            val friendListResponse = (result.data as BaseResponse?)?.data as FriendListResponse
            friendListResponse.friends?.let {
                it.forEach { friend: Friend ->
                    // store each friend as blocked
                    friend.isBlocked = 1
                    caboRepository.insertFriendDetails(friend)
                }
            }
        }

        else -> {}
    }
}
