/*
 * Wraps an update-prompt layout in an AlertDialog builder and exposes its child views for callers
 * to fill in and wire up. The layout is inflated when the builder is created, and each child view
 * is looked up the first time it is read.
 */
package com.syvodor.cabo.view.home

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AppUpdateDialog(context: Context) : BaseDialogHelper() {
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.app_update_dialog, null) }
    /**
     * Reading dialogView here forces its lazy inflation during construction, so the builder holds
     * the same view instance that the lookups below search.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(dialogView)

    val closeIcon : FloatingActionButton by lazy { dialogView.findViewById(R.id.closeIcon) }
    val title: TextView by lazy { dialogView.findViewById(R.id.tvTitle) }
    val updateButton: Button by lazy { dialogView.findViewById(R.id.updateButton) }
    val tvVersion: TextView by lazy { dialogView.findViewById(R.id.tvVersion) }
    val description: TextView by lazy { dialogView.findViewById(R.id.tvDescription) }
    val ivUpdateImage: ImageView by lazy { dialogView.findViewById(R.id.ivUpdateImage) }



}
