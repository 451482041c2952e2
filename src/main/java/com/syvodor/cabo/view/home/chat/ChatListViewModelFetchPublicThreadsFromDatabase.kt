/*
 * Reads the public threads node once and returns the key of every child thread as a list of
 * strings.
 */
package com.syvodor.cabo.view.home.chat

import kotlinx.coroutines.tasks.await
import sdk.chat.firebase.adapter.FirebasePaths

suspend fun ChatListViewModel.fetchPublicThreadsFromDatabase(): ArrayList<String> {
    val reference = FirebasePaths.publicThreadsRef()
    val threadDataSnapshot = reference.get().await()

    // collect the keys of all public threads
    val threadList: MutableList<String> = java.util.ArrayList()
    for (ds in threadDataSnapshot.children) {
        // Only the keys are kept, and the thread contents under each child are not read.
        threadList.add(ds.key!!)
    }

    return threadList as ArrayList<String>
}
