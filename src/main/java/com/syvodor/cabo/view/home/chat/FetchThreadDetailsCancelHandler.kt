package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.DatabaseReference

/**
 * Removes the listener when the waiting coroutine is cancelled, so no further updates reach it.
 */
class FetchThreadDetailsCancelHandler(
    private val threadRef: DatabaseReference,
    private val valueEventListener: FetchThreadDetailsValueEventListener
) : ((Throwable?) -> Unit) {
    /**
     * The exception that caused the 'suspendCancellableCoroutine' function to fail
     */
    override operator fun invoke(cause: Throwable?) {
        // remove the Firebase event listener
        threadRef.removeEventListener(valueEventListener)
    }
}
