/*
 * Runs when the delete-message box changes. Checking it clears no-action, and Mark as Resolved is
 * then enabled if delete, update-access or no-action is still checked.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog

internal class ReportedActionDeleteChecked(
    private val dialog: ReportedActionDialog,
    private val fragment: ChatDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        if (dialog.cbDeleteMessage.isChecked) {
            dialog.cbNoAction.isChecked = false;
        }

        fragment.isResolvedEnabled = dialog.cbDeleteMessage.isChecked || dialog.cbUpdateUserAccess.isChecked || dialog.cbNoAction.isChecked
        fragment.setMarkAsResolved(dialog.btnMarkAsResolved)
    }
}
