/*
 * Confirm action for the attachment dialog: it sends the image at uri through SendImageIfOnline
 * with true, then dismisses the dialog.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.net.Uri

class AttachmentDialogConfirm(
    private val uri: Uri,
    private val attachmentDialog: AttachmentDialog,
    private val fragment: ChatDetailFragment
) : () -> Unit {

    override fun invoke() {
        SendImageIfOnline(uri, attachmentDialog, fragment)(true)
        attachmentDialog.dialog?.dismiss()
    }
}
