/*
 * Accepts any failure from a task and discards it without logging, retrying or telling the user.
 */
package com.syvodor.cabo.view.registration

import com.google.android.gms.tasks.OnFailureListener

/**
 * IgnoreFailureListener class implements an OnFailureListener. It just ignores the failure.
 */
class IgnoreFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Failures are ignored
    }
}
