/*
 * Dialog button handler for the never-mind choice; it only dismisses the dialog.
 */
package com.syvodor.cabo.view.home.scan

import android.content.DialogInterface

class ScanFragmentNeverMindListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
