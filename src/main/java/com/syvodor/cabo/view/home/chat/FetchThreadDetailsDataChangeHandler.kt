package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.DatabaseReference

/**
 * Passed to resume, so the listener is removed if cancellation arrives after the snapshot is
 * delivered.
 */
class FetchThreadDetailsDataChangeHandler (
    private val threadRef: DatabaseReference,
    private val listener: FetchThreadDetailsValueEventListener
) : ((Throwable) -> Unit) {
    /**
     * The exception that caused the 'suspendCancellableCoroutine' function to fail
     */
    override operator fun invoke(it: Throwable) {
        // on cancellation after resume, remove the Firebase event listener
        threadRef.removeEventListener(listener)
    }
}
