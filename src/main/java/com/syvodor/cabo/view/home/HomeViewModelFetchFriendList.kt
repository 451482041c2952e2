/*
 * Fetches the friend list for the given user id and saves all returned friends locally in one
 * insert. It then starts fetchBlockedFriendList in viewModelScope on the IO dispatcher. An error
 * or any other status returns early, so the blocked list is refreshed only after a successful
 * fetch.
 */
package com.syvodor.cabo.view.home

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeViewModel.fetchFriendList(id: String?) {
    val friendListFetchGetRequest = FriendListFetchGetRequest()
    friendListFetchGetRequest.userID = id
    val friendListResponse = caboRepository.fetchFriendList(friendListFetchGetRequest)

    when (friendListResponse.status) {
        Resource.Status.SUCCESS -> println("Cabo Log Fetch friendlist success")
        Resource.Status.ERROR -> {
            println("Cabo Log Fetch friendlist failed with error ${friendListResponse.message}")
            return
        }
        else -> return
    }

    //save all friends to database
    (friendListResponse.data?.data as FriendListResponse).friends?.let { caboRepository.insertAllFriends(it) }

    //fetch blocked friend list
    viewModelScope.launch(Dispatchers.IO) {
        // It is launched after insertAllFriends returns, and it queries by loggedUserData.userID
        // rather than by the id passed here.
        fetchBlockedFriendList()
    }
}
