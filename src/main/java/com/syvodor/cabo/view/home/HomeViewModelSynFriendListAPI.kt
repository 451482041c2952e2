/*
 * Sends a friend-list update with status "2" for one friend. The result is only printed, and
 * nothing is returned to the caller.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.utils.Resource

internal suspend fun HomeViewModel.synFriendListAPI(friendId: String, userId: String) {
    val request = FriendListUpdateGetRequest()
    request.run {
        friendID = listOf(FriendUpdateGetRequest(friendId))
        // An empty userId falls back to the logged-in user's ID.
        if (userId != "") {
            request.userID = userId
        } else {
            request.userID = loggedUserData.userID
        }
        request.status = "2"
    }

    caboRepository.updateFriendList(request).run {
        when (status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Update friendlist success")

            }
            Resource.Status.ERROR -> {
                println("Cabo Log Update friendlist failed with error $message")
            }
            // LOADING and any other status are ignored silently.
            Resource.Status.LOADING -> {

            }
            else -> {

            }
        }
    }
}
