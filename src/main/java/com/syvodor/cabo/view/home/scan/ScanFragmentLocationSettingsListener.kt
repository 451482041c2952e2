/*
 * Dialog button handler that asks the scan fragment to turn on location, then dismisses the
 * dialog.
 */
package com.syvodor.cabo.view.home.scan

import android.content.DialogInterface

class ScanFragmentLocationSettingsListener(
    private val fragment: ScanFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.turnOnLocation()
        dialog.dismiss()
    }
}
