/*
 * Failure callback for the Firebase write that sets a thread's creator during ownership transfer.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnFailureListener

/**
 * The failure is absorbed here, and nothing is posted to observers.
 */
class CreatorWriteFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        it.message
    }
}
