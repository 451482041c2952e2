/*
 * Dismiss action for the revert-deletion dialog; invoking it only closes the LogoutDialog.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.view.home.settings.LogoutDialog

// --- Revert Deletion Callbacks ---

class RevertDeletionDismissAction(
    private val logoutDialog: LogoutDialog
) : () -> Unit {
    override fun invoke() {
        logoutDialog.dialog?.dismiss()
    }
}
