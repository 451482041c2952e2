/*
 * Handles a failed Play services task by launching the resolution carried by a
 * ResolvableApiException from the scan fragment; any other exception is ignored.
 */
package com.syvodor.cabo.view.home.scan

import android.content.IntentSender

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

class ResolutionFailureListener(private val fragment: ScanFragment) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                // The result is delivered to the fragment's onActivityResult under request code
                // 1020, and a failed send is only logged.
                fragment.startIntentSenderForResult(exception.resolution.intentSender, 1020, null, 0, 0, 0,  null)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        }
    }
}
