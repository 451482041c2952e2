/*
 * Dialog button handler that closes the dialog and opens this app's system details screen, where
 * the user can grant permissions by hand.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

class FriendListFragmentCheckContactsOpenSettingsListener(private val activity: FragmentActivity): DialogInterface.OnClickListener {
    override fun onClick(dlg: DialogInterface, which: Int) {
        dlg.dismiss()
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme URI tells the settings screen which app's details page to open.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
