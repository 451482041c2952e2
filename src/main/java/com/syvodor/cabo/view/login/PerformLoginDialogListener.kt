/*
 * Routes a dialog button press to the fragment's login button, so the login runs through that
 * button's own click handler.
 */
package com.syvodor.cabo.view.login

import android.content.DialogInterface

/**
 * Dialog button listener that triggers the login button and closes the dialog.
 */
internal class PerformLoginDialogListener(
    private val fragment: LoginFragmentV2
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // With a null binding the click is skipped, but the dialog still closes.
        fragment.binding?.btnLogin?.performClick()
        dialog.dismiss()
    }
}
