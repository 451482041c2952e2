/*
 * Confirm action for the block dialog: it dismisses the dialog, then asks the chat-list view model
 * to block the other user, skipping that call when the user is null.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.blockUser

class BlockConfirmAction(
    private val dialogHelper: BlockConfirmationDialog,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialogHelper.dialog?.dismiss()
        fragment.otherChatSDKUser?.let { user ->
            fragment.viewModelChatList.blockUser(user)
        }

    }
}
