/*
 * Loads details for a batch of thread references in parallel, at most ten at a time. It drops
 * deleted or memberless threads, merges the rest into the running search list and stores the
 * deduplicated result. Only the first call clears stored data before inserting. A blank search
 * publishes the list and, once, fetches the remaining references through callPendingList. A
 * non-blank search publishes only once, when the merged list holds exactly twenty threads.
 */
package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore

internal suspend fun ChatListViewModel.callThreadDetails(searchWord: String, threadRefs: List<DatabaseReference>) {
    coroutineScope {
        // At most ten thread reads run at once
        val semaphore = Semaphore(10)
        val deferredList = threadRefs.map { ref ->
            async(jobForPublicGroup) {
                semaphore.acquire()
                try {
                    fetchThreadDetails(ref, jobForPublicGroup)
                } finally {
                    semaphore.release()
                }
            }
        }

        // Threads with a null entityID share one key, so only the first of them survives.
        var tempCalRes: List<ThreadModel>? = deferredList.awaitAll()
            .filterNotNull()
            .distinctBy { it.entityID ?: "" }
            .filter { it.isdeleted != "true" && (it.membersCount == null || it.membersCount != 0) }

        // If mSearchList is null, tempCalRes becomes null in the next step and an empty list is
        // inserted.
        mSearchList?.addAll(tempCalRes!!)
        tempCalRes = mSearchList?.distinctBy { it.entityID ?: "" }?.toMutableList()
        if (!isCalledDelete) {
            isCalledDelete = true
            caboRepository.clearData()
        }
        caboRepository.insertThread(tempCalRes ?: arrayListOf())

        if (searchWord.isBlank()) {
            isLoadingPublicList = false
            searchThreadListGlobal.postValue(tempCalRes)
            if (!isCalledPublicPending) {
                isCalledPublicPending = true
                withContext(Dispatchers.IO) { callPendingList() }
            }
        } else if (tempCalRes?.size == 20 && !loadedFirstPublicGroup!!) {
            loadedFirstPublicGroup = true
            searchThreadListGlobal.postValue(tempCalRes)
            loadedPublicGroup.postValue(loadedFirstPublicGroup)
        }
    }
}
