/*
 * Closes the dialog and then lets the pending Dexter permission request continue; with a null
 * token, only the dialog is dismissed.
 */
package com.syvodor.cabo.view

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

class ContinuePermissionListener(private val token: PermissionToken?) : DialogInterface.OnClickListener {

    override fun onClick(dialogForContinue: DialogInterface, which: Int) {
        dialogForContinue.dismiss()
        token?.continuePermissionRequest()
    }
}
