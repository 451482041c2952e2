/*
 * Dismiss action for the delete-user dialog: it asks the chat adapter, if one exists, to rebind
 * the row at adapterPosition, then closes the dialog.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.settings.LogoutDialog

class DeleteUserDismissAction(
    private val fragment: ChatDetailFragment,
    private val adapterPosition: Int,
    private val deleteUserDialog: LogoutDialog
) : () -> Unit {

    override fun invoke() {
        fragment.chatDetailAdapter?.notifyItemChanged(adapterPosition)
        deleteUserDialog.dialog?.dismiss()
    }
}
