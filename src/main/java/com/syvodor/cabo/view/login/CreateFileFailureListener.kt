package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnFailureListener

/**
 * Runs instead of CreateFileSuccessListener, so no read or upload starts.
 */
class CreateFileFailureListener(private val fragment: LoginFragmentV2) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The failure is not reported; only the fragment's tag is read
        val tag = fragment.TAG
    }
}
