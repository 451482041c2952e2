/*
 * Invoked with the result of a connection check, and the device's network state is checked again
 * before anything happens. Other members are users besides the current one whose role is neither
 * "none" nor "banned". An owner with one such member is sent to pick a successor, while an owner
 * alone leaves at once.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.isNetworkAvailable
import sdk.chat.core.session.ChatSDK

/**
 * The leave-group step of GroupDetailsFragment, run once the connection was checked. An owner
 * with other members first picks who takes the group over (ViewAllParticipants in changeOwner
 * mode); everyone else leaves at once. Offline, the network alert is shown.
 */
class GroupDetailsInternetCheckedCallback(private val fragment: GroupDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (isConnected && isNetworkAvailable(fragment.requireActivity(), fragment)) {
            // When no thread is loaded there is no leave and no alert.
            val thread = fragment.mThread ?: return
            val handler = ChatSDK.thread()
            val isOwner = handler.roleForUserInGroup(thread, ChatSDK.currentUser()) == "owner"
            val hasOthers = thread.users.any {
                !it.isMe && handler.roleForUserInGroup(thread, it).let { role -> role != "none" && role != "banned" }
            }
            if (isOwner && hasOthers) {
                fragment.navigateWithBundle(
                    R.id.viewAllParticipants,
                    bundleOf("thread" to fragment.mThreadId, "changeOwner" to true)
                )
            } else {
                fragment.leaveGroup()
            }
        } else {
            fragment.showSimpleAlert(
                fragment.getString(R.string.label_network_error),
                fragment.getString(R.string.msg_network_error)
            )
        }
    }
}
