/*
 * Accepts a chat request: it asks the view model to fetch, save and notify about the friend with 1
 * as the second argument, then clears the static dialog flag and logs analytics.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.FBAnalyticsHelper

class ConnectionRequestAcceptAction(
    private val activity: MainActivity,
    private val friend: Friend
) : () -> Unit {
    override fun invoke() {
        val mainActivityViewModel = activity.viewModel
        mainActivityViewModel.fetchAndSaveFriendDetailsAndNotify(friend, 1)
        MainActivity.isConnectionDialogShowing = false
        FBAnalyticsHelper.logEvent(
            activity, "request_chat_accept_click"
        )
    }
}
