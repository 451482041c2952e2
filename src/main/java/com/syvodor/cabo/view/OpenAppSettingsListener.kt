/*
 * Dismisses the dialog and opens the system app-details settings screen for this app's package.
 */
package com.syvodor.cabo.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogForGoToSettings: DialogInterface, which: Int) {
        dialogForGoToSettings.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The scheme is "package", the app's package name is the part, and there is no fragment.
        // This is the form the app-details settings action expects.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
