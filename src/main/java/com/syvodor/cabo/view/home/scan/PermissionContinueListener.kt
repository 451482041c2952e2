/*
 * Dialog button handler that dismisses the dialog and continues the pending Dexter permission
 * request; a null token leaves only the dismissal.
 */
package com.syvodor.cabo.view.home.scan

import android.content.DialogInterface

import com.karumi.dexter.PermissionToken

class PermissionContinueListener(
    private val token: PermissionToken?,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        token?.continuePermissionRequest()
    }
}
