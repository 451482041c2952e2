/*
 * Fetches the blocked friends of the logged-in user and stores each one locally with isBlocked set
 * to 1. On an error or any status other than success, it only logs or returns, leaving local data
 * as it was.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.utils.Resource

suspend fun HomeViewModel.fetchBlockedFriendList() {
    val friendListFetchGetRequest = FriendListFetchGetRequest()
    friendListFetchGetRequest.userID = loggedUserData.userID
    val friendListResponse = caboRepository.fetchBlockedFriendList(friendListFetchGetRequest)

    when (friendListResponse.status) {
        Resource.Status.SUCCESS -> println("Cabo Log Fetch blocked friendlist success")
        Resource.Status.ERROR -> {
            println("Cabo Log Fetch blocked friendlist failed with error ${friendListResponse.message}")
            return
        }
        else -> return
    }

    // An absent friends list returns without saving anything.
    val friends = (friendListResponse.data?.data as FriendListResponse).friends ?: return
    for (friend: Friend in friends) {
        // The flag is set before each insert, so the stored row records the block.
        friend.isBlocked = 1
        caboRepository.insertFriendDetails(friend)
    }
}
