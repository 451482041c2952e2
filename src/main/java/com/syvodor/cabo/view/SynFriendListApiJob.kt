/*
 * Sends a friend-list update for one friend on behalf of the logged-in user through the repository
 * and prints the result. Nothing is sent if getUserData returns null.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.utils.Resource

suspend fun MainActivityViewModel.synFriendListAPIJob(friendId: String) {
    val response = getUserData()
    response?.let { resp ->
        loggedUserData = resp
        val updateList = FriendListUpdateGetRequest()
        val friendDetail = FriendUpdateGetRequest(friendId)
        // The request takes a list, which here holds only the one friend id.
        updateList.friendID = listOf(friendDetail)
        updateList.userID = resp.userID
        updateList.status = "2"
        val updateFriend = caboRepository.updateFriendList(updateList)
        // Only success and error are printed; any other status is ignored.
        when (updateFriend.status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Update friendlist success")
            }
            Resource.Status.ERROR -> {
                val errorLog = "Cabo Log Update friendlist failed with error ${updateFriend.message}"
                println(errorLog)
            }
            else -> {
            }
        }
    }
}
