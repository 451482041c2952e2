/*
 * Holds the views of an add-contact confirmation dialog for BaseDialogHelper, leaving callers to
 * wire the close and OK buttons.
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

class AddContactConfirmationDialog(context: Context): BaseDialogHelper() {
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.add_contact_confirmation_dialog,null) }
    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.closeTimer)}
    val descText: TextView by lazy { dialogView.findViewById(R.id.timerTitle)}
    val okButton: Button by lazy { dialogView.findViewById(R.id.okayBtn)}
    /**
     * The builder is created with the object and passes dialogView to setView, so the layout is
     * inflated at construction. The lazy lookups then search that view.
     */
    override val builder: AlertDialog.Builder =   AlertDialog.Builder(context).setView(dialogView)
}
