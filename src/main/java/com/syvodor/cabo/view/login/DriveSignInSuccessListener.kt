/*
 * Runs when the Google sign-in task succeeds, after onActivityResult has checked the account. It
 * turns the account into a Drive client limited to the drive.file scope and keeps it in the
 * fragment through a new DriveServiceHelper. It then starts the document picker, whose result
 * comes back to onActivityResult under REQUEST_CODE_OPEN_DOCUMENT.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.DriveServiceHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive

class DriveSignInSuccessListener(val fragment: LoginFragmentV2) : OnSuccessListener<Any?> {

    /**
     * Builds a Drive client for the signed-in account with the drive.file scope, stores its
     * helper, then opens the file picker.
     */
    override fun onSuccess(result: Any?) {
        // The cast throws ClassCastException for anything but a GoogleSignInAccount, which is the
        // type the Google sign-in task it is registered on produces.
        val googleAccount = result as GoogleSignInAccount
        val activity = fragment.requireActivity()
        val credential = GoogleAccountCredential.usingOAuth2(
            activity,
            setOf("https://www.googleapis.com/auth/drive.file")
        )
        // The selected account is the user whose OAuth tokens the credential fetches for Drive
        // requests.
        credential.selectedAccount = googleAccount.account

        // The application label is used as the Drive client's application name.
        var applicationName: String? = null
        // The label lookup is null-checked at every step. If any step yields null, applicationName
        // stays null and the builder still runs.
        val packageName = fragment.activity?.applicationContext?.packageName
        if (packageName != null) {
            val packageManager = fragment.activity?.applicationContext?.packageManager
            if (packageManager != null) {
                // getApplicationInfo throws NameNotFoundException for an unknown package instead
                // of returning null.
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                if (applicationInfo != null) {
                    val labelPackageManager = fragment.activity?.applicationContext?.packageManager
                    val label = applicationInfo.loadLabel(labelPackageManager!!)
                    if (label != null) {
                        applicationName = label.toString()
                    }
                }
            }
        }
        // NetHttpTransport and GsonFactory are the Java HTTP and JSON backends the Drive client
        // uses for its requests.
        val builder = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
        builder.setApplicationName(applicationName)
        // Drive is reached at the address the app is set up with
        builder.setRootUrl(activity.getString(R.string.drive_root_url))
        val drive = builder.build()
        // Replaces any helper the fragment already held.
        fragment.mDriveServiceHelper = DriveServiceHelper(drive)
        // The picker's result comes back to onActivityResult, which opens the chosen file through
        // the helper stored on the line above.
        fragment.startActivityForResult(DriveServiceHelper.createFilePickerIntent(), fragment.REQUEST_CODE_OPEN_DOCUMENT)
    }
}
