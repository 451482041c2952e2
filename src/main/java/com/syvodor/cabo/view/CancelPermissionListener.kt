/*
 * When a permission dialog is cancelled, marks the activity as denied, closes the dialog and
 * cancels any pending Dexter permission request.
 */
package com.syvodor.cabo.view

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

class CancelPermissionListener(private val activity: MainActivity, private val token: PermissionToken?) : DialogInterface.OnClickListener {

    override fun onClick(dialogForCancel: DialogInterface, which: Int) {
        activity.isDenied = true
        dialogForCancel.dismiss()
        token?.cancelPermissionRequest()
    }
}
