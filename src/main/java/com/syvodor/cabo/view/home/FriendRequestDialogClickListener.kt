/*
 * Listener tied to a FriendRequestDialog that runs the optional action, then dismisses that dialog
 * if it exists.
 */
package com.syvodor.cabo.view.home

import android.view.View

class FriendRequestDialogClickListener(private val onClick: (() -> Unit)?,
                                       private val dialog: FriendRequestDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick?.invoke()
        dialog.dialog?.dismiss()
    }
}
