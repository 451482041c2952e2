/*
 * Failure callback for the open-file task: the exception is dropped without logging, so the user
 * sees no error.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Keeps the fragment reference but reads nothing from it on failure.
 */
class OpenFileFailureListener(val fragment: LoginFragmentV2) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
