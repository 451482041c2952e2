package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.utils.Resource
import kotlinx.coroutines.launch

/**
 * Returns at once. The fetch and save run in viewModelScope and are cancelled when the view model
 * is cleared.
 */
fun MainActivityViewModel.fetchFriendList(userId: String) {
    viewModelScope.launch {
        val friendRequestListGetRequest = FriendListFetchGetRequest()
        friendRequestListGetRequest.userID = userId

        /**
         * Fetch the latest friendlist from the server
         */
        val friendListResource = caboRepository.fetchFriendList(friendRequestListGetRequest)

        // Only SUCCESS writes locally. ERROR just logs, and other states are ignored.
        when(friendListResource.status){
            Resource.Status.SUCCESS ->{
                println("Cabo Log Fetch friendlist success")
                // Throws if data is missing or not a FriendListResponse. A null friends list
                // stores nothing.
                val friendResponse = friendListResource.data?.data as FriendListResponse
                /**
                 * Save the fetched friends locally
                 */
                friendResponse.friends?.let { caboRepository.insertAllFriends(it) }
            }

            Resource.Status.ERROR ->{
                println("Cabo Log Fetch friendlist failed with error ${friendListResource.message}")
            }

            else ->{
                //Otherwise, Do Nothing

            }
        }

    }
}
