/*
 * Runs when the request dialog is confirmed. It dismisses the dialog, asks the view model to send
 * a friend request to the user's chat ID, fills a ConnectionRequest from the user, and then shows
 * a confirmation toast.
 */
package com.syvodor.cabo.view.home.friendlist

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Utils

class SendConnectionRequestAction(
    private val requestDialog: RequestConfirmationDialog,
    private val user: Friend?,
    private val fragment: FriendListFragment
) : () -> Unit
{
    override fun invoke() {

        requestDialog.dialog?.dismiss()
        // The friend request is skipped when user or its chatID is null.
        user?.chatID?.let {
            fragment.viewModel.sendFriendRequest(it)
        }
        val connectionRequest = ConnectionRequest()
        connectionRequest.type = 4
        connectionRequest.userId = user?.userID ?: 0
        connectionRequest.userName = Utils.getDisplayName(user)
        connectionRequest.userImage = user?.imageName ?: ""
        // From here on, user, its primaryLanguage and its chatID must be non-null, or the !!
        // operators throw before the toast appears.
        connectionRequest.userLanguage = user?.primaryLanguage!!
        connectionRequest.userChatId = user.chatID!!
        connectionRequest.date = System.currentTimeMillis()
        val msg = fragment.getString(R.string.connection_sent)
        fragment.showToast(msg)
    }
}
