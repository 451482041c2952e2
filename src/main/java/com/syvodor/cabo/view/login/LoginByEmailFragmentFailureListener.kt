/*
 * Shows a failed task's message in an alert and hides the progress view, both on the UI thread;
 * with no message the alert text is empty.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed backup check is told to the user.
 */
class LoginByEmailFragmentFailureListener(private val fragment: LoginByEmailFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // A detached fragment has no activity, so nothing is shown.
        fragment.activity?.runOnUiThread {
            fragment.showSimpleAlert(e.message ?: "")
            fragment.hideLoadingProgress(R.id.progress)
        }
    }
}
