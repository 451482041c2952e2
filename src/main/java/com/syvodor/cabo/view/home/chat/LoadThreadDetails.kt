package com.syvodor.cabo.view.home.chat

import kotlinx.coroutines.coroutineScope
import sdk.chat.firebase.adapter.FirebasePaths

suspend fun ChatListViewModel.loadThreadDetails(
    publicThreads:List<String>?,
    searchWord: String?
){
    // A null list resets threadRefs to empty, so nothing is fetched.
    threadRefs = publicThreads?.map { ref ->
        FirebasePaths.threadRef().child(ref)
    }?: emptyList()

    // Details are fetched here for the first 20 threads; callPendingList fetches the rest
    if (threadRefs.isNotEmpty()) {
        val refs = threadRefs.take(20)
        coroutineScope {
            callThreadDetails(searchWord ?: "", refs)
        }
    }
}
