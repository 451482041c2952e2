/*
 * Builds the leave-chat dialog from the custom_connection_dialog layout. It exposes the close
 * icon, description text and ok/no buttons for callers to wire up. The builder hands the inflated
 * view to an AlertDialog.Builder for the base helper.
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

class LeaveChatDialog(context: Context) : BaseDialogHelper() {
    /**
     * Inflated once on first access with no parent, so every view lookup below reads this same
     * instance.
     */
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.custom_connection_dialog, null)
    }

    // Cancel Action UI References
    val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(R.id.closeActionButton)
    }

    val descText: TextView by lazy {  dialogView.findViewById(R.id.nameTextView) }
    val okButton: Button by lazy {  dialogView.findViewById(R.id.okButton) }
    val noButton: Button by lazy {  dialogView.findViewById(R.id.noButton) }

    /**
     * This initialiser reads dialogView, so the layout is inflated while the object is being
     * constructed, not on later demand.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)
}
