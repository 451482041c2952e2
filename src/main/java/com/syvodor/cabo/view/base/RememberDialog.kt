/*
 * Inflates the request_remember_me layout and exposes its close icon, description, detail text and
 * confirm button for callers to fill and wire, for example through RememberDialogClickListener.
 */
package com.syvodor.cabo.view.base

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RememberDialog(
    context: Context
) : BaseDialogHelper() {
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.request_remember_me, null)

    }

    val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(R.id.emailCloseImage)
    }

    val descText: TextView by lazy {
        dialogView.findViewById(R.id.tvDescription)
    }

    val yesButton: Button by lazy {
        dialogView.findViewById(R.id.btnYes)
    }

    val detailTextView: TextView by lazy {
        dialogView.findViewById(R.id.tvDetail)
    }

    /**
     * Its initializer reads dialogView, so the view is inflated at construction and this property
     * must stay after dialogView's declaration.
     */
    override val builder: AlertDialog.Builder =
        AlertDialog.Builder(context).setView(dialogView)
}
