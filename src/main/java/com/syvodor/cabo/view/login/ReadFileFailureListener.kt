/*
 * Failure callback for the read-file task: the exception is dropped with no log, message or retry.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Keeps the fragment reference; a failure leaves fragment state unchanged.
 */
class ReadFileFailureListener(val fragment: LoginFragmentV2) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
