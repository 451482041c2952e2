/*
 * Prints the outcome of a completed task to standard output, including the exception on failure;
 * it changes no state.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Listener of a saved-password deletion (DeleteSavedPassword): logs whether the credential was
 * removed.
 */
class OnCredentialDeleteComplete : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            println("Credential deleted")
        } else {
            // The exception is null for a cancelled task and then prints as "null".
            println("Credential delete failed: " + task.exception)
        }
    }
}
