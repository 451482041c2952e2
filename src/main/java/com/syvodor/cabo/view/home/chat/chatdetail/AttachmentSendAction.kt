/*
 * Sends the selected image through SendImageIfOnline with true, leaving the dialog dismissal to
 * SendImageIfOnline itself.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.net.Uri

class AttachmentSendAction(
    private val selectedImageURI: Uri?,
    private val attachmentDialog: AttachmentDialog,
    private val fragment: ChatDetailFragment
) : () -> Unit {

    override fun invoke() {
        SendImageIfOnline(selectedImageURI, attachmentDialog, fragment)(true)
    }
}
