package com.syvodor.cabo.view.home.chat

suspend fun ChatListViewModel.deleteFriendConnection(id: String) {
    // Suspends until the repository call returns; its result is discarded. The callers pass a chat id.
    caboRepository.deleteChatUser(id)
}
