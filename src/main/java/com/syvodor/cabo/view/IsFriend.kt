package com.syvodor.cabo.view

import kotlinx.coroutines.runBlocking

// True when a friend with the given chat id is already stored
fun MainActivityViewModel.isFriend(id: String): Boolean = runBlocking {
    // runBlocking holds the calling thread until the lookup finishes.
    caboRepository.getFriendWithChatID(id) != null
}
