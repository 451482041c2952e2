/*
 * Dialog button handler that closes the dialog, then resumes the pending Dexter permission request
 * if a token was given.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.DialogInterface

import com.karumi.dexter.PermissionToken

class FriendListFragmentCheckContactsContinueListener(private val token: PermissionToken?): DialogInterface.OnClickListener {
    override fun onClick(dlg: DialogInterface, which: Int) {
        dlg.dismiss()
        token?.continuePermissionRequest()
    }
}
