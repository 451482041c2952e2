package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A [ValueEventListener] for [DataSnapshot] that resumes a [CancellableContinuation]
 * when receiving an update and resumes it with an error (or null if the job was cancelled)
 * when being cancelled itself.
 *
 * @param continuation The [CancellableContinuation] to be resumed when onDataChange is called
 */
class FetchThreadDetailsValueEventListener (
    private val continuation: CancellableContinuation<DataSnapshot?>,
    // Controlling access to database reference
    private val threadRef: DatabaseReference,
    // Job used to determine whether the operation was cancelled or if it failed
    private val job: CompletableJob
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // If the coroutine is cancelled before it uses the snapshot, this handler removes the
        // listener.
        val tapIntoCancellationCallback = FetchThreadDetailsDataChangeHandler(threadRef, this)
        continuation.resume(dataSnapshot, onCancellation = tapIntoCancellationCallback)
    }

    /**
     * Runs when the database refuses or drops the read. The listener is removed even if the
     * continuation has already finished.
     */
    override fun onCancelled(error: DatabaseError) {
        // While the continuation is still active, resume it with the error,
        // or with null if the job was cancelled
        if (continuation.isActive) {
            // A cancelled job yields null instead of an error. Otherwise the database error is
            // thrown to the waiting caller.
            if (!job.isCancelled) continuation.resumeWithException(error.toException()) else continuation.resume(
                null
            )
        }

        // Always remove the event listener when the event ends
        threadRef.removeEventListener(this)
    }
}
