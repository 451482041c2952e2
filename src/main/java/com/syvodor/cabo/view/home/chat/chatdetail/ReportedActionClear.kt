/*
 * Resets the reported-action dialog by clearing both radio images and unchecking delete and
 * update-access, then recomputes Mark as Resolved.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog

internal class ReportedActionClear (
    private val dialog: ReportedActionDialog,
    private val fragment: ChatDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        dialog.ivRemoveUserRadio.setImageResource(0)
        dialog.ivSuspendUserRadio.setImageResource(0)
        dialog.cbDeleteMessage.isChecked = false
        dialog.cbUpdateUserAccess.isChecked = false

        // No-action is not touched, so the button stays enabled only if it is still checked.
        fragment.isResolvedEnabled = dialog.cbDeleteMessage.isChecked || dialog.cbUpdateUserAccess.isChecked || dialog.cbNoAction.isChecked
        fragment.setMarkAsResolved(dialog.btnMarkAsResolved)
    }
}
