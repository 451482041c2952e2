/*
 * Confirm action for the leave-chat dialog: it dismisses the dialog, shows the friend-request
 * toast, and sends a friend request through the chat-list view model.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R

// Confirm Leave Chat Dialog
class LeaveChatConfirmAction(
    private val dialogHelper: LeaveChatDialog,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialogHelper.dialog?.dismiss()
        fragment.showToast(fragment.getString(R.string.send_friend_reqst))
        // Requires the other user and its entityID to be non-null, since the !! throws otherwise.
        fragment.viewModelChatList.sendFriendRequest(fragment.otherChatSDKUser?.entityID!!)
    }
}
