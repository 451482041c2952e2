/*
 * Failure callback for a login request task: it keeps the fragment reference but takes no action
 * on any exception.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of the login request; the error is ignored.
 */
internal class LoginRequestFailureListener(
    private val fragment: LoginFragmentV2
) : OnFailureListener {
    override fun onFailure(exc: Exception) {
    }
}
