package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener that ignores the error.
 */
internal class LoginFragmentV2ExternalSyntheticLambda25 : OnFailureListener {
    override fun onFailure(exc: Exception) {
    }
}
