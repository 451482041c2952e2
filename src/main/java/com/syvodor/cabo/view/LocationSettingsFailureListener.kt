/*
 * Handles a failed location settings check. Only a ResolvableApiException leads to the system
 * resolution dialog, launched from the activity.
 */
package com.syvodor.cabo.view

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

class LocationSettingsFailureListener(@JvmField val activity: MainActivity) : OnFailureListener {

    override fun onFailure(exc: Exception) {
        if (exc is ResolvableApiException) {
            try {
                // Only resolvable failures prompt the user. Request code 1020 identifies the
                // result when it returns to the activity. Other exceptions are ignored.
                activity.startIntentSenderForResult(exc.resolution.intentSender, 1020, null, 0, 0, 0, null)
            } catch (e2: IntentSender.SendIntentException) {
                // A failure to launch the resolution is only printed, and the user sees nothing.
                e2.printStackTrace()
            }
        }
    }
}
