/*
 * Holds the views of a block confirmation dialog and attaches click handlers that run an optional
 * callback and then dismiss the dialog held by BaseDialogHelper.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class BlockConfirmationDialog(context: Context): BaseDialogHelper() {
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.block_confirmation_dialog,null) }
    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.closeTimer)}
    val descText: TextView by lazy { dialogView.findViewById(R.id.timerTitle)}
    val okButton: Button by lazy { dialogView.findViewById(R.id.okayBtn)}
    override val builder: AlertDialog.Builder =   AlertDialog.Builder(context).setView(dialogView)
    /**
     * The callback runs before dismissal, while the dialog is still showing. A null callback only
     * dismisses. Calling this again replaces the earlier listener.
     */
    fun okButtonClickListener(function: (()->Unit)?){
        okButton.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }

    }
    fun closeIconClickListener(function: (()->Unit)?): Unit? {
        // As with okButton, the callback runs first and the dismissal is null-safe when no dialog
        // exists.
        closeIcon.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }
        return dialog?.dismiss()
    }
}
