/*
 * Toggles the suspend-user radio, keeping it exclusive with remove and in step with the
 * update-access box, then refreshes Mark as Resolved.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog

internal class ReportedActionSuspendToggle (
    private val dialog: ReportedActionDialog,
    private val fragment: ChatDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        // A null drawable means the radio is off. Turning it on clears remove and no-action and
        // checks update-access.
        if (dialog.ivSuspendUserRadio.drawable == null) {
            dialog.ivSuspendUserRadio.setImageResource(R.drawable.green_circle_ring)
            dialog.ivRemoveUserRadio.setImageResource(0)
            dialog.cbUpdateUserAccess.isChecked = true
            dialog.cbNoAction.isChecked = false;
        } else {
            dialog.ivSuspendUserRadio.setImageResource(0)
            // Turning it off leaves update-access checked only while remove is still selected.
            dialog.cbUpdateUserAccess.isChecked = dialog.ivRemoveUserRadio.drawable != null
        }

        fragment.isResolvedEnabled = dialog.cbDeleteMessage.isChecked || dialog.cbUpdateUserAccess.isChecked || dialog.cbNoAction.isChecked
        fragment.setMarkAsResolved(dialog.btnMarkAsResolved)
    }
}
