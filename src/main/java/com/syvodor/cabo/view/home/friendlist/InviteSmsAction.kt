/*
 * Callable that sends an SMS invite to the phone number of the view model's userToBeAdded, read at
 * the moment it is invoked.
 */
package com.syvodor.cabo.view.home.friendlist

import com.syvodor.cabo.utils.Utils

class InviteSmsAction(private val fragment: FriendListFragment) : () -> Unit {
    override fun invoke() {
        Utils.sendSMSInvite(fragment.requireActivity(), fragment.viewModel.userToBeAdded.phoneNumber)
    }
}
