/*
 * Debounces view clicks. The final onClick compares the time since the last accepted click with
 * the interval and only then calls onSingleClick. The accepted time is kept per listener instance,
 * so views that share one instance also share one debounce window.
 */
package com.syvodor.cabo.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through and ignores any further click arriving within
 * [minClickInterval] milliseconds of it, so a double tap does not run an action twice.
 */
abstract class OnSingleClickListener @JvmOverloads constructor(
    private val minClickInterval: Long = DEFAULT_MIN_CLICK_INTERVAL
) : View.OnClickListener {

    /**
     * Zero stands for "no click accepted yet", which lets the very first click through whatever
     * the clock reads.
     */
    private var lastClickTime = 0L

    /** Runs for a click that was let through. */
    abstract fun onSingleClick()

    final override fun onClick(v: View?) {
        // elapsedRealtime counts from boot, goes on in deep sleep and is not moved by wall-clock
        // changes, so the interval stays exact.
        val now = SystemClock.elapsedRealtime()
        // The time of an ignored click is not kept, so a burst of taps cannot hold the button off.
        if (lastClickTime != 0L && now - lastClickTime < minClickInterval) return
        // Example with the default interval: a click accepted at 5000 ms, one at 5400 ms dropped
        // (400 < 1000), one at 6100 ms accepted (1100 ms later).
        lastClickTime = now
        onSingleClick()
    }

    companion object {
        /** Interval within which a second click is ignored, in milliseconds. */
        const val DEFAULT_MIN_CLICK_INTERVAL = 1000L
    }
}
