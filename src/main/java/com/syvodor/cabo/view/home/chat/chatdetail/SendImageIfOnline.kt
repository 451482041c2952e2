/*
 * Sends a picked image into the chat when the device is online and checker is true, otherwise
 * shows the network error alert, then dismisses the attachment dialog. Both callers shown pass
 * true.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.net.Uri
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.isNetworkAvailable

class SendImageIfOnline(
    private val selectedImageURI: Uri?,
    private val attachmentDialog: AttachmentDialog,
    private val fragment: ChatDetailFragment
) : (Any?) -> Unit {

    override fun invoke(checker: Any?) {
        // The cast requires checker to be a Boolean.
        val success = checker as Boolean
        if (isNetworkAvailable(fragment.requireActivity(), fragment) && success) {
            // An existing thread id takes precedence; without one, the image goes to the other
            // user's entity id, and nothing is sent if that user or id is null.
            if (fragment.mThreadId.isNotEmpty()) {
                fragment.viewModelChatList.sendChatImage(
                    selectedImageURI!!,
                    fragment.mThreadId
                )
            } else {
                fragment.otherChatSDKUser?.entityID?.let {
                    fragment.viewModelChatList.sendChatImage(
                        selectedImageURI!!,
                        it
                    )
                }
            }
        } else {
            // Shown both when offline and when checker is false.
            val title = fragment.getString(R.string.label_network_error)
            val message = fragment.getString(R.string.msg_network_error)
            fragment.showSimpleAlert(title, message)
        }
        attachmentDialog.dialog?.dismiss()
    }
}
