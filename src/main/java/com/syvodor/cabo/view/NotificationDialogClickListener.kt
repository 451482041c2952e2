/*
 * Click listener that runs the optional action first and then dismisses the helper's dialog if it
 * is not null.
 */
package com.syvodor.cabo.view

import android.view.View

class NotificationDialogClickListener(
    private val action: (() -> Unit)?,
    private val helper: NotificationDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        action?.invoke()
        helper.dialog?.dismiss()
    }
}
