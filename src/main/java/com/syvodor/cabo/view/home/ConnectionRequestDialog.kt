/*
 * Builds an alert dialog around the inflated connection request layout and exposes its views so
 * the caller can fill in the profile image, name and language. Each setter wraps the caller's
 * action, together with this dialog, in an AppUpdateDialogClickListener and attaches it to one
 * button. All four buttons use the same wrapper type, so close, accept, reject and block differ
 * only in the action passed. The views resolve lazily from dialogView, and the builder already
 * holds that view, so the caller sets text and listeners before building and showing the dialog.
 */
package com.syvodor.cabo.view.home

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.syvodor.cabo.view.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * An incoming chat request: who asks, in which language, and accept / reject / block / close.
 * Each button runs its action, then dismisses the dialog.
 */
class ConnectionRequestDialog(context: MainActivity) : BaseDialogHelper() {
    /**
     * With a null root, the layout's own root layout params are not applied to a parent; the
     * dialog hosts the view instead.
     */
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.connection_request_dialog, null) }
    /**
     * This initializer reads dialogView, so the layout is inflated while the dialog object is
     * constructed, before any view lookup below.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(dialogView)

    /**
     * Each lookup runs on first access against the already inflated dialogView and is cached
     * afterwards.
     */
    val profileImage: ImageView by lazy { dialogView.findViewById(R.id.connectionRequestProfileImage) }
    val name: TextView by lazy { dialogView.findViewById(R.id.connectionRequestName) }
    val language: TextView by lazy { dialogView.findViewById(R.id.connectionRequestLanguage) }
    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.connectionRequestCloseIcon) }
    val acceptButton: Button by lazy { dialogView.findViewById(R.id.connectionRequestAcceptButton) }
    val rejectButton: Button by lazy { dialogView.findViewById(R.id.connectionRequestRejectButton) }
    val blockButton: Button by lazy { dialogView.findViewById(R.id.connectionRequestBlockButton) }

    /**
     * The listener receives this dialog as well as the action, which lets it dismiss the dialog
     * after the click.
     */
    fun setCloseIconOnClickListener(func: (() -> Unit)?) {
        closeIcon.setOnClickListener(AppUpdateDialogClickListener(func, this))
    }

    fun setAcceptButtonOnClickListener(func: (() -> Unit)?) {
        acceptButton.setOnClickListener(AppUpdateDialogClickListener(func, this))
    }

    fun setRejectButtonOnClickListener(func: (() -> Unit)?) {
        rejectButton.setOnClickListener(AppUpdateDialogClickListener(func, this))
    }

    fun setBlockButtonOnClickListener(func: (() -> Unit)?) {
        blockButton.setOnClickListener(AppUpdateDialogClickListener(func, this))
    }
}
