/*
 * Builds a connect dialog from the scan_connect_dialog layout and exposes its profile image, name,
 * language text, close icon and connect button so callers can fill them in and attach handlers.
 * The builder reads dialogView at construction, so the layout is inflated eagerly, and each lazy
 * view is looked up once on first access.
 */
package com.syvodor.cabo.view.home.scan

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.hdodenhof.circleimageview.CircleImageView

class ConnectDialog(context: Context) : BaseDialogHelper() {

    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.scan_connect_dialog, null) }
    /**
     * Declared after dialogView because initializers run in declaration order, and reading the
     * delegate before it exists would fail.
     */
    override val builder = AlertDialog.Builder(context).setView(dialogView)
    val profileImage: CircleImageView by lazy {
        dialogView.findViewById(R.id.profile_image)
    }
    val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(R.id.closeIcon)
    }
    val connectButton: Button by lazy {
        dialogView.findViewById(R.id.connectButton)
    }
    val language: TextView by lazy {
        dialogView.findViewById(R.id.languageText)
    }
    val name: TextView by lazy {
        dialogView.findViewById(R.id.nameTextView)
    }

    class DismissClickListener(private val mfunction: (() -> Unit)?, private val helper: BaseDialogHelper) : View.OnClickListener {
        /**
         * The callback runs before the dismissal, and a null callback just dismisses.
         */
        override fun onClick(view: View?) {
            mfunction?.invoke()
            helper.dialog?.dismiss()
        }
    }
}
