/*
 * Lets a failed or cancelled Apple sign in end with no message and no state change.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener that ignores the error.
 */
internal class AppleSignInFailureNoOp : OnFailureListener {
    override fun onFailure(exc: Exception) {
    }
}
