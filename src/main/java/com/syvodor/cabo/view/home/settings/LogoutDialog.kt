/*
 * Builds an AlertDialog builder around one of four layouts chosen by the screen string, and
 * exposes views from it for callers to fill and wire up. Each click setter runs the caller's
 * optional callback and then dismisses the dialog held by the base helper.
 */
package com.syvodor.cabo.view.home.settings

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

/**
 * With the default screen value "logoutDB" the else branch applies, so LogoutDialog(context) shows
 * the logout layout, while "deleteDB" shows the delete layout.
 */
class LogoutDialog @JvmOverloads constructor(context: Context, screen: String = "logoutDB") : BaseDialogHelper() {
    // Layout depends on which screen opened the dialog; anything unknown gets the logout layout
    val dialogView: View by lazy {
        when (screen) {
            "deleteDB" -> {
                LayoutInflater.from(context).inflate(R.layout.delete_dialog_style_view, null)
            }

            "revertDB" -> {
                LayoutInflater.from(context).inflate(R.layout.revert_dialog_style_view, null)
            }

            "biometricDB" -> {
                LayoutInflater.from(context).inflate(R.layout.biometric_dialog_style_view, null)
            }

            else -> {
                LayoutInflater.from(context).inflate(R.layout.logout_dialog_style_view, null)
            }
        }
    }
    /**
     * This initializer reads dialogView during construction, so the layout is inflated once here
     * and every lazy view lookup below searches that same instance.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    // Define a lazy property to access the close icon in the dialog view
    private val closeIcon by lazy {
        dialogView.findViewById<FloatingActionButton>(R.id.logout_dialog_close_icon)
    }

    val descText: TextView by lazy {
        dialogView.findViewById<TextView>(R.id.dialog_desc)
    }

    private val yesButton by lazy {
        dialogView.findViewById<Button>(R.id.dialog_yes)
    }

    private val noButton by lazy {
        dialogView.findViewById<Button>(R.id.dialog_no)
    }

    /**
     * Resolved on first read against whichever layout was inflated, so the id must exist in that
     * layout when this is accessed.
     */
    val profileImage: ImageView by lazy {
        dialogView.findViewById<ImageView>(R.id.custom_toolbar_bio_dbHistory_take_pic)
    }

    val detailTextView: TextView by lazy {
        dialogView.findViewById<TextView>(R.id.dialog_details_desc)
    }

    // Set click listener for the close icon
    fun closeIconClickListener(function: (() -> Unit)?): Unit? {
        closeIcon.setOnClickListener {
            function?.invoke()
            dialog?.dismiss() // Close the dialog
        }
        return dialog?.dismiss()
    }

    fun noButtonClickListener(function: (() -> Unit)?) {
        // The callback runs before dismissal; passing null just dismisses the dialog.
        noButton.setOnClickListener {
            function?.invoke()
            dialog?.dismiss() // Close the dialog
        }
    }

    fun yesButtonClickListener(function: (() -> Unit)?) {
        yesButton.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }
    }
}
