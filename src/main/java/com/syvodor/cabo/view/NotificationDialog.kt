/*
 * Builds an AlertDialog around the inflated notification layout and exposes its confirm, title and
 * content views for callers to fill in. The views are lazy, but the builder initializer reads
 * dialogView during construction, so the layout is inflated as soon as the object is created.
 */
package com.syvodor.cabo.view

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper

class NotificationDialog(context: Context) : BaseDialogHelper() {

    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.notification_dialogbox,
        null) }
    val okayButton: TextView by lazy { dialogView.findViewById(R.id.tv_confirm) }
    val contentTextView by lazy { dialogView.findViewById<TextView>(R.id.contentTextView)
    }
    val titleTextView by lazy { dialogView.findViewById<TextView>(R.id.titleTextView) }


    override val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(dialogView)
}
