/*
 * Only resets the activity instance's isFriendConnectionDialogShowing flag, with no other effect.
 */
package com.syvodor.cabo.view

class FriendConnectionDismissAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.isFriendConnectionDialogShowing = false
    }
}
