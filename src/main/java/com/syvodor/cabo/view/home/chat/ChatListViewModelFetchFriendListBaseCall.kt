/*
 * Looks up the logged-in user and launches the friend list fetch for its ID, doing nothing if
 * either the user or its ID is null.
 */
package com.syvodor.cabo.view.home.chat

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.User
import kotlinx.coroutines.launch

suspend fun ChatListViewModel.fetchFriendListBaseCall() {
    val loggedInUser = caboRepository.getLoggedInUser() as User?

    loggedInUser?.let { user ->
        user.userID?.let { id ->
            viewModelScope.launch {
                fetchFriendList(id)
            }
        }

    }
}
