/*
 * Runs the optional callback first, then dismisses the ReportDialog's dialog if it exists.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View

class DialogDismissClickListener(
    val function: (() -> Unit)?,
    private val helper: ReportDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        (function)?.invoke()
        (helper.dialog)?.dismiss()
    }
}
