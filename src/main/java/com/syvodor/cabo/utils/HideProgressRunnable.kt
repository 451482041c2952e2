/*
 * Hides a progress bar when run. Only classId 1 is handled, and any other id does nothing.
 */
package com.syvodor.cabo.utils

import android.view.View
import androidx.fragment.app.Fragment
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet

/**
 * Hides a screen's progress bar when run (posted to a view); classId 1 is ViewGroupBottomSheet's.
 */
class HideProgressRunnable(private val fragment: Fragment, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            // The cast throws if the fragment is not a ViewGroupBottomSheet, and a null binding
            // skips the hide.
            1 -> (fragment as ViewGroupBottomSheet).binding?.progressbar?.visibility = View.GONE
        }
    }
}
