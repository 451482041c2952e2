/*
 * Records on the activity that permission was denied, then closes the dialog, without touching any
 * permission request.
 */
package com.syvodor.cabo.view

import android.content.DialogInterface

class DeniedDismissListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogForDenied: DialogInterface, which: Int) {
        activity.isDenied = true
        dialogForDenied.dismiss()
    }
}
