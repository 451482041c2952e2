/*
 * Rejects a friend request by deleting it by user id in a view-model coroutine, then clears the
 * activity's friend-dialog flag and logs analytics.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.utils.FBAnalyticsHelper
import kotlinx.coroutines.launch

class FriendConnectionRejectAction(
    private val activity: MainActivity,
    private val request: ConnectionRequest
) : () -> Unit {
    override fun invoke() {
        val mainActivityViewModel = activity.viewModel
        // Uses the numeric userId here, whereas the chat reject path uses userChatId.
        val userId: Long = request.userId
        mainActivityViewModel.viewModelScope.launch {
            mainActivityViewModel.deleteFriendRequest(userId)
        }
        // The flag is cleared without waiting for the deletion to finish.
        activity.isFriendConnectionDialogShowing = false
        FBAnalyticsHelper.logEvent(
            activity, "request_friend_reject_click"
        )
    }
}
