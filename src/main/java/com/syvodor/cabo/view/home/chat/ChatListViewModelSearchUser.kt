/*
 * Extension on ChatListViewModel that looks up users by the screen name and phone number in
 * userToBeAdded and publishes the outcome through userSearchLiveData. It posts LOADING first, then
 * calls caboRepository.searchUser and turns SUCCESS into a Friend list and ERROR into a generic
 * message; any other status leaves LOADING as the last posted value.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.model.SearchUserRequest
import com.syvodor.cabo.utils.Resource

suspend fun ChatListViewModel.searchUser() {
    userSearchLiveData.postValue(Resource(Resource.Status.LOADING, data = null, message = null))
    
        val request = SearchUserRequest()
        request.screenName = userToBeAdded.screenName
        request.phoneNumber = userToBeAdded.phoneNumber

        val result = caboRepository.searchUser(request)

        when (result.status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log search users success")

                val list = result.data?.data as List<Friend>
                userSearchLiveData.postValue(Resource(Resource.Status.SUCCESS, data = list, message = null))
            }
            Resource.Status.ERROR -> {
                println("Cabo Log search user failed with error ${result.message}")
                // The repository's error message is only printed, so observers see the same
                // localized text for every failure.
                userSearchLiveData.postValue(Resource(
                Resource.Status.ERROR,
                data = null,
                message = context.getString(R.string.msg_unknown_error)
                ))

            }
            else -> {}
        }
}
