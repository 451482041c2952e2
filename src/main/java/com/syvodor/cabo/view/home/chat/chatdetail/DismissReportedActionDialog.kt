/*
 * Closes the reported-action dialog's window when invoked, and does nothing if that window is
 * null.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog

internal class DismissReportedActionDialog (
    private val dialog: ReportedActionDialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dialog?.dismiss()
    }
}
