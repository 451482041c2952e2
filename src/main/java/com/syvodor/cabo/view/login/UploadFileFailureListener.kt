/*
 * Failure callback for the upload task: it drops the exception without logging it or telling the
 * user.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Keeps the fragment reference; failures leave fragment state unchanged.
 */
class UploadFileFailureListener(val fragment: LoginFragmentV2) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
