/*
 * Stores the Firebase Messaging registration token in the fragment when the token task completes;
 * the Google and Apple login details later send it as deviceToken.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DeviceTokenCompleteListener(val fragment: LoginFragmentV2) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // deviceToken changes only on success; on failure it keeps its previous value.
        if (!task.isSuccessful) {
            task.exception
        } else {
            fragment.deviceToken = task.result as String
        }
    }
}
