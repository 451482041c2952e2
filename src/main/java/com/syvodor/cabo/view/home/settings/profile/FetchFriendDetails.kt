/*
 * Fetches one user by id from the remote source in viewModelScope and publishes the outcome on
 * friendLiveData, unwrapping the nested user on success and turning any other status into an error
 * Resource.
 */
package com.syvodor.cabo.view.home.settings.profile

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import kotlinx.coroutines.launch

fun ProfileViewModel.fetchFriendDetails(userId: Long) {
    viewModelScope.launch {
        val result = caboRemoteDataSource.fetchFriendDetails(userId)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Scan fetch user API success")
                val friend = result.data?.data?.user
                // Setting value directly needs the main thread, which viewModelScope's default
                // dispatcher provides.
                friendLiveData.value = Resource(Resource.Status.SUCCESS, friend!!, null)
            }
            Resource.Status.ERROR -> {
                println("Cabo Log Scan fetch user API failed with error ${result.message}")
                // When the result has no message, let yields null, so the LiveData is set to null
                // rather than to an error Resource.
                friendLiveData.value =
                    result.message?.let { Resource<Friend>(Resource.Status.ERROR, null, it) }
            }
            else -> {
                friendLiveData.value =
                    result.message?.let { Resource<Friend>(Resource.Status.ERROR, null, it) }
            }
        }
    }
}
