/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package com.syvodor.cabo.view.home.scan

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
