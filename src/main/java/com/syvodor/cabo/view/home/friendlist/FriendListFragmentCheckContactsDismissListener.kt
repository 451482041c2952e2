/*
 * Dialog button handler that only closes the dialog, whichever button was pressed.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.DialogInterface

class FriendListFragmentCheckContactsDismissListener: DialogInterface.OnClickListener {
    override fun onClick(dlg: DialogInterface, which: Int) {
        dlg.dismiss()
    }
}
