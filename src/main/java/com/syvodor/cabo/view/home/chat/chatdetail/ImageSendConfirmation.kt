/*
 * Dialog callback that sends a confirmed image through the view model. It sends to the open
 * thread's id or, when that id is empty, to the other user's entity id. When offline, it shows a
 * network error alert instead.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.net.Uri
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.isNetworkAvailable

class ImageSendConfirmation(private val ui: ChatDetailFragment, private val uri: Uri) : (Boolean) -> Unit {
    override fun invoke(isAccept: Boolean) {
        if (!isAccept) return
        if (isNetworkAvailable(ui.requireActivity(), ui) && isAccept) {
            if (ui.mThreadId.isNotEmpty()) {
                ui.viewModelChatList.sendChatImage(uri, ui.mThreadId)
            } else {
                // If otherChatSDKUser or its entity id is null, nothing is sent.
                ui.otherChatSDKUser?.entityID?.let { ui.viewModelChatList.sendChatImage(uri, it) }
            }
        } else {
            // This branch runs when offline.
            val internetS = ui.getString(R.string.label_network_error)
            val pleaseCheckS = ui.getString(R.string.msg_network_error)
            ui.showSimpleAlert(internetS, pleaseCheckS)
        }
    }
}
