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

    // Details are only fetched here for the first 20 threads when there are more than 20
    if (threadRefs.size > 20) {
        val refs = threadRefs.subList(0, 20)
        coroutineScope {
            callThreadDetails(searchWord ?: "", refs)
        }
    }
}
