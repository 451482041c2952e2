/*
 * Success callback for the Firebase write of a thread's new creator during ownership transfer.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnSuccessListener

/**
 * This only logs to standard output and posts nothing to observers.
 */
class CreatorWriteSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        println("Success")
    }
}
