/*
 * Confirm action for the add-contact dialog: it closes the dialog, shows a toast, then asks the
 * chat-list view model to send a friend request.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R

class AddToContactConfirmAction(
    private val dialogHelper: AddContactConfirmationDialog,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialogHelper.dialog?.dismiss()
        fragment.showToast(fragment.getString(R.string.send_friend_reqst))
        // Nothing is sent when the other user or its entityID is null, though the toast has
        // already been shown.
        fragment.otherChatSDKUser?.let {
            it.entityID?.let { it1 ->
                fragment.viewModelChatList.sendFriendRequest(
                    it1
                )
            }
        }
    }
}
