/*
 * Closes the report dialog without submitting anything; a null dialog is skipped.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportDialog

class ReportDialogDismiss(
    private val reportDialog: ReportDialog
) : () -> Unit {

    override fun invoke() {
        reportDialog.dialog?.dismiss()
    }
}
