/*
 * Accepts a friend request: it asks the view model to fetch, save and notify with 2 as the second
 * argument, then clears the activity's own friend-dialog flag and logs analytics.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.FBAnalyticsHelper

class FriendConnectionAcceptAction(
    private val activity: MainActivity,
    private val friend: Friend
) : () -> Unit {
    override fun invoke() {
        val mainActivityViewModel = activity.viewModel
        mainActivityViewModel.fetchAndSaveFriendDetailsAndNotify(friend, 2)
        activity.isFriendConnectionDialogShowing = false
        FBAnalyticsHelper.logEvent(
            activity, "request_friend_accept_click"
        )
    }
}
