/*
 * Handles a tap on a scanned friend's bubble by opening the chat if the view model counts its chat
 * ID as a friend, else showing the fragment's dialog, then logging an analytics event.
 */
package com.syvodor.cabo.view.home.scan

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener

class HandleScanResultClickListener(
    private val friend: Friend,
    private val scanFragment: ScanFragment,
) : OnSingleClickListener() {

    override fun onSingleClick() {
        val isFriend = friend.chatID?.let { scanFragment.viewModel.isFriend(it) }
        // A null chatID leaves isFriend null, so it takes the dialog branch.
        if (isFriend == true) {
            friend.chatID?.let { scanFragment.navigateToChatDetail(it, false) }
        } else {
            scanFragment.showDialogDialog(friend)
        }

        FBAnalyticsHelper.logEvent(scanFragment.requireActivity(), "scan_bubble_click")
    }
}
