/*
 * Opens a cancelable block confirmation dialog for the friend and returns at once; the block
 * happens only if the user confirms through BlockDialogConfirmAction.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.home.chat.chatdetail.BlockConfirmationDialog

class ConnectionRequestBlockAction(
    private val activity: MainActivity,
    private val friend: Friend
) : () -> Unit {
    override fun invoke() {
        val blockDialog = BlockConfirmationDialog(activity)
        blockDialog.cancelable = true
        blockDialog.closeIconClickListener(BlockDialogCloseNoOp)
        blockDialog.okButtonClickListener(
            BlockDialogConfirmAction(
                blockDialog, activity, friend
            )
        )
        // The static flag is cleared as soon as the block dialog shows, not when the user answers
        // it.
        blockDialog.create().show()
        MainActivity.isConnectionDialogShowing = false
        FBAnalyticsHelper.logEvent(
            activity, "request_chat_block_click"
        )
    }
}
