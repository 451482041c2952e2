/*
 * Only resets the activity instance's isFriendConnectionDialogShowing flag, with no other effect.
 */
package com.syvodor.cabo.view

class FriendConnectionCancelAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.isFriendConnectionDialogShowing = false
    }
}
