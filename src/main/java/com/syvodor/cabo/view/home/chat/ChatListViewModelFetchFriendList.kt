/*
 * Fetches a user's friend list, stores every returned friend through the repository, and only then
 * starts a separate fetch of the blocked list. The blocked fetch runs in its own viewModelScope
 * coroutine, so this function returns without waiting for it. On ERROR nothing is stored and the
 * blocked fetch is not started.
 */
package com.syvodor.cabo.view.home.chat

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.model.BaseResponse
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.utils.Resource
import kotlinx.coroutines.launch

suspend fun ChatListViewModel.fetchFriendList(loggedUserID: String) {

    val fetchFriendRequest = FriendListFetchGetRequest()
    fetchFriendRequest.userID = loggedUserID

    // Unlike fetchBlockedFriendList, the user ID comes from the parameter rather than from
    // loggedUser.
    val result = caboRepository.fetchFriendList(fetchFriendRequest) as Resource

    when (result.status) {
        Resource.Status.ERROR -> {
            println("Cabo Log Fetch friendlist failed with error " + result.message)
        }

        Resource.Status.SUCCESS -> {
            println("Cabo Log Fetch friendlist success")
            val friendListResponse = (result.data as BaseResponse?)?.data as FriendListResponse
            // insert all friends
            friendListResponse.friends?.let { caboRepository.insertAllFriends(it) }

            // success fetched friend list, now try to fetch blocked friend list
            viewModelScope.launch {
                // Launched only after insertAllFriends, so the blocked entries are written after
                // the full list.
                fetchBlockedFriendList()
            }

        }

        else -> {}
    }
}
