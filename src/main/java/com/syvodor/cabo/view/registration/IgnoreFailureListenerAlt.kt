/*
 * Accepts any failure from a task and discards it in the same way as IgnoreFailureListener.
 */
package com.syvodor.cabo.view.registration

import com.google.android.gms.tasks.OnFailureListener

/**
 * IgnoreFailureListenerAlt class implements an OnFailureListener. It just ignores the failure.
 */
class IgnoreFailureListenerAlt : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Failures are ignored
    }
}
