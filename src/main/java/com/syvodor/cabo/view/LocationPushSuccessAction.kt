/*
 * An RxJava Action whose run() switches on lambdaId. For 0 it casts the callback to MainActivity,
 * prints a fixed log line and posts MainActivityLambda18 with that activity to the main thread.
 * Every other id does nothing.
 */
package com.syvodor.cabo.view

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import io.reactivex.functions.Action

// lambdaId selects which of the merged lambda bodies runs
class LocationPushSuccessAction(
    @JvmField val callback: KeyEvent.Callback,
    @JvmField val lambdaId: Int
) : Action {

    override fun run() {
        when (lambdaId) {
            0 -> {
                // Throws ClassCastException if the callback is not a MainActivity.
                val mainActivity = callback as MainActivity
                println("Cabo Log ChatSDK pushed user data success")
                // The follow-up is posted to the main looper, so it can touch views even if this
                // Action runs on another thread.
                Handler(Looper.getMainLooper()).post(MainActivityLambda18(mainActivity, 0))
            }
            else -> {
                // A ChatSDK ProgressView lambda merged in here by R8 (hides its actionButton): the
                // chat library's stand-in has no ProgressView, and nothing in the app creates this id.
            }
        }
    }
}
