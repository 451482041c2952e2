/*
 * Reacts to the update-access box: checking it selects the suspend radio, and unchecking it clears
 * both radios; no-action is then cleared and Mark as Resolved refreshed.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog

internal class ReportedActionSuspendChecked (
    private val dialog: ReportedActionDialog,
    private val fragment: ChatDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        if (dialog.cbUpdateUserAccess.isChecked) {
            dialog.ivSuspendUserRadio.setImageResource(R.drawable.green_circle_ring)
        } else {
            dialog.ivRemoveUserRadio.setImageResource(0);
            dialog.ivSuspendUserRadio.setImageResource(0)
        }

        // The enabled state is computed before no-action is unchecked, so a no-action that was
        // checked still counts for this call.
        fragment.isResolvedEnabled = dialog.cbDeleteMessage.isChecked || dialog.cbUpdateUserAccess.isChecked || dialog.cbNoAction.isChecked
        dialog.cbNoAction.isChecked = false;
        fragment.setMarkAsResolved(dialog.btnMarkAsResolved)
    }
}
