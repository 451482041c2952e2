/*
 * Dismisses the dialog's underlying Dialog when invoked, and does nothing if that Dialog is null.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.view.home.settings.LogoutDialog

class RevertDeletionDismissAction(
    private val dialog: LogoutDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dialog?.dismiss()
    }
}
