/*
 * Opens the update's appUrl in a new task through any app that handles ACTION_VIEW; a null URL
 * makes the click do nothing.
 */
package com.syvodor.cabo.view

import android.content.Intent
import android.net.Uri
import com.syvodor.cabo.data.remote.ForceUpdate

class CreateUpdateDialogOpenUrlAction(
    private val rcAppUpdate: ForceUpdate,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        rcAppUpdate.appUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
