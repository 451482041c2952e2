/*
 * Builds an alert dialog around the inflated reminder layout and exposes its close icon and its
 * show and skip buttons. Unlike the request dialog, it wraps no click handling.
 */
package com.syvodor.cabo.view.home

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.syvodor.cabo.view.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Reminds of pending requests: show them, skip, or close. The caller sets the click listeners.
 */
class ConnectionRequestReminderDialog(context: MainActivity) : BaseDialogHelper() {
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.connection_request_reminder_dialog, null) }
    /**
     * Reading dialogView here inflates the layout during construction, so the lazy views below
     * always find an existing view.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(dialogView)

    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.reminderCloseIcon) }
    val showButton: Button by lazy { dialogView.findViewById(R.id.reminderShowButton) }
    val skipButton: Button by lazy { dialogView.findViewById(R.id.reminderSkipButton) }
}
