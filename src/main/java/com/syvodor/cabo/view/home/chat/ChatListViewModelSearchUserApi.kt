/*
 * Fetches one page of contacts matching a search text, ten per page, for the logged user, and
 * posts the result to userSearchApiLiveData. The flag isApiCalled is true while a request runs,
 * and isApiCalledCompleted records whether the last successful page was empty.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.home.friendlist.SearchContactData

suspend fun ChatListViewModel.searchUserApi(mSearchText: String?, pageNo: Int) {
    // Set before the request, so anything reading the flag sees the load as running until a branch
    // below clears it.
    isApiCalled = true
    val searchContactData = SearchContactData(
            mSearchText ?: "",
            pageNo.toString(),
            "10",
            loggedUser.userID
        )

    val result = caboRepository.searchUserApi(searchContactData)

    when (result.status) {
        Resource.Status.SUCCESS -> {
            val list = result.data?.data as MutableList<Friend>
            // map is used only for its side effect, giving each returned entry relation 5 before
            // posting.
            list.map {
                it.relation = 5
            }

            userSearchApiLiveData.postValue(Resource(Resource.Status.SUCCESS, data = list, message = null))
            isApiCalled = false
            // A page of 10 resets isApiCalledCompleted to false, and an empty page sets it to
            // true.
            if (list.size != 0) {
                isApiCalledCompleted = false
            } else {
                isApiCalledCompleted = true
            }
        }
        Resource.Status.ERROR -> {
            userSearchApiLiveData.postValue(Resource(
                Resource.Status.ERROR,
                data = null,
                message = context.getString(R.string.msg_unknown_error)
            ))
            isApiCalled = false
        }
        else -> {
            // the status with ordinal 4 also ends the running call
            if (result.status.ordinal == 4) {
                isApiCalled = false
            }
        }
    }
}
