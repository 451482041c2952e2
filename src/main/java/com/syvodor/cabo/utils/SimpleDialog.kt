/*
 * Wraps the simple_dialog layout in a dialog, exposing its title and description text views and a
 * close button. The view is inflated lazily, but the builder reads it at construction, so
 * inflation happens then. The dialog field stays null until BaseDialogHelper.create() runs.
 */
package com.syvodor.cabo.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.syvodor.cabo.R

class SimpleDialog(context: Context) : BaseDialogHelper() {
    val dialogView: View by lazy {
        LayoutInflater.from(context)
            .inflate(
                R.layout.simple_dialog, null
            )
    }

    /**
     * Reading dialogView here forces the lazy inflation during construction.
     */
    override val builder: AlertDialog.Builder =
        AlertDialog.Builder(context).setView(dialogView)

    private val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(
            R.id.close_button
        )
    }

    val titleText: TextView by lazy { dialogView.findViewById(R.id.titleTextView) }
    val descText: TextView by lazy { dialogView.findViewById(R.id.text_view_st1) }

    /**
     * The listener runs the optional callback, then dismisses the dialog stored by create().
     * Before create() runs, each dismiss call does nothing.
     */
    fun closeIconClickListener(function: (() -> Unit)?): Unit? {
        closeIcon.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }
        return dialog?.dismiss()
    }

}
