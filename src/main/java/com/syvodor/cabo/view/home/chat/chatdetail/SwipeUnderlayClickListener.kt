/*
 * Handles a tap on a swiped row's underlay button. It confirms the deletion in a LogoutDialog
 * built with "deleteDB" that can be cancelled, and passes the message's age and sender flag to
 * DeleteMessageConfirm.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.swipe_delete.SwipeHelper
import com.syvodor.cabo.view.home.settings.LogoutDialog
import sdk.chat.core.dao.Message

class SwipeUnderlayClickListener(
    private val fragment: ChatDetailFragment,
    private val message: Message,
    private val list: List<Int>
) : SwipeHelper.UnderlayButtonClickListener{

    /**
     * Asks before deleting: yes runs the delete for this message, no puts the row back.
     */
    override fun onClick(pos: Int) {
        // Only message types found in list get the dialog; for any other type the tap is ignored.
        if (message.type !in list) return
        val deleteDialog = LogoutDialog(fragment.requireContext(), "deleteDB")
        deleteDialog.cancelable = true
        deleteDialog.descText.text = fragment.getString(R.string.delete_message_confirmation)
        deleteDialog.yesButtonClickListener {
            deleteDialog.dialog?.dismiss()
            // The first argument is the age in milliseconds; the sender flag counts a null sender
            // as not the current user.
            DeleteMessageConfirm(
                System.currentTimeMillis() - message.date.time,
                fragment,
                message,
                message.sender?.isMe == true
            )()
        }
        // The No button and the close icon share the same action, each built with the tapped row
        // position pos.
        deleteDialog.noButtonClickListener(DeleteUserDismissAction(fragment, pos, deleteDialog))
        deleteDialog.closeIconClickListener(DeleteUserDismissAction(fragment, pos, deleteDialog))
        deleteDialog.create().show()
    }
}
