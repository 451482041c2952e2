/*
 * Builds a confirmation dialog from one inflated layout. The layout view is handed to the
 * AlertDialog.Builder, and the close icon, description and OK button are looked up from it on
 * first use. The two listener setters wrap the caller's callback so that every tap also dismisses
 * the dialog. Callers fill the views and set the listeners, then call create().
 */
package com.syvodor.cabo.view.home.friendlist

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Asks to confirm a request to connect with a user. The caller fills descTextView and sets the
 * button listeners before create().
 */
open class RequestConfirmationDialog(context: Context) : BaseDialogHelper() {

    constructor(fragment: Fragment) : this(fragment.requireContext())

    /**
     * Inflated without a parent. The builder's initializer below reads it, so inflation happens
     * while the object is constructed, not on first use.
     */
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_request_confirmation, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.requestConfirmationClose) }
    val descTextView: TextView by lazy { dialogView.findViewById(R.id.requestConfirmationDesc) }
    val okButton: Button by lazy { dialogView.findViewById(R.id.requestConfirmationOk) }

    /**
     * On tap, the callback runs before the dialog is dismissed.
     */
    fun closeIconClickListener(function: (() -> Unit)?) {
        closeIcon.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * Works like the close icon. A null callback only dismisses, and dismissal is skipped while
     * dialog is still null.
     */
    fun okButtonClickListener(function: (() -> Unit)?) {
        okButton.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }
    }
}
