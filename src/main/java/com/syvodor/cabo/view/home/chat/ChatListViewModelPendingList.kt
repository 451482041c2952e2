package com.syvodor.cabo.view.home.chat

internal suspend fun ChatListViewModel.callPendingList() {
    // Checked once, before any chunk is fetched.
    if (jobForPublicGroup.isCancelled) return
    // Fetch the thread refs after the first 20 in chunks of 20
    threadRefs.drop(20).chunked(20)
        .forEach { chunkedThreadRef -> callThreadDetails("", chunkedThreadRef) }
}
