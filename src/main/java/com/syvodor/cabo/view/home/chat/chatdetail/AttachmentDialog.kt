/*
 * Holds the views of a dialog with an image preview, a close button and a send image, for callers
 * to wire up.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AttachmentDialog(context: Context): BaseDialogHelper() {
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.attachment_dialog,null) }
    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.closeTimer)}
    val chatImage: ImageView by lazy { dialogView.findViewById(R.id.chat_image)}
    val okButton: ImageView by lazy { dialogView.findViewById(R.id.sendButton)}
    /**
     * Creating the builder reads dialogView, so the lazy inflate runs at construction. chatImage
     * and okButton are found in that same view.
     */
    override val builder: AlertDialog.Builder =   AlertDialog.Builder(context).setView(dialogView)
}
