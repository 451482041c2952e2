/*
 * Handles a Play Services success result in one of two ways chosen by kind. With kind 0 the result
 * is a device location: its coordinates and a timestamp go into the current chat user's metadata,
 * and the user is pushed to the chat backend in the background. With any other kind the result is
 * a Google sign-in account: it is used to build an authorized Drive client, which is stored on the
 * login fragment before the document picker is launched.
 */
package com.syvodor.cabo.view

import android.location.Location
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.DriveServiceHelper
import com.syvodor.cabo.view.login.LoginByEmailFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import io.reactivex.schedulers.Schedulers
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

class MainActivityLambda6(
    private val target: Any,
    private val kind: Int,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // The target and the result are cast to the types that match kind, so a mismatched pair
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val location = result as Location?
                if (location != null) {
                    println("Locations lat" + location.latitude + "long" + location.longitude + "alt" + location.altitude)
                    val user = ChatSDK.core().currentUser()
                    user.setMetaValue("latitude", location.latitude.toString())
                    user.setMetaValue("longitude", location.longitude.toString())
                    // The timestamp is epoch milliseconds as a string, written with setMetaString
                    // rather than setMetaValue like the coordinates.
                    user.setMetaString("location_time", System.currentTimeMillis().toString())
                    // The push runs on the io scheduler and reports on the main thread. The
                    // subscription is kept in the activity's disposableList so the activity can
                    // dispose of it.
                    activity.disposableList.add(
                        ChatSDK.core().pushUser()
                            .subscribeOn(Schedulers.io())
                            .observeOn(RX.main())
                            .subscribe(LocationPushSuccessAction(activity, 0), LocationPushErrorConsumer())
                    )
                }
            }
            else -> {
                val fragment = target as LoginByEmailFragment
                val googleAccount = result as GoogleSignInAccount
                val credential = GoogleAccountCredential.usingOAuth2(
                    fragment.requireActivity(),
                    setOf("https://www.googleapis.com/auth/drive.file")
                )
                // Binds the credential to the signed-in account, so Drive requests are authorized
                // as that user.
                credential.selectedAccount = googleAccount.account

                // application label, resolved through the hosting activity's package manager
                val appName = fragment.activity?.applicationContext?.packageName?.let { packageName ->
                    fragment.activity?.applicationContext?.packageManager
                        ?.getApplicationInfo(packageName, 0)
                        ?.loadLabel(fragment.activity?.applicationContext?.packageManager!!)
                        ?.toString()
                }

                val drive = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
                    .setApplicationName(appName)
                    .setRootUrl(fragment.getString(R.string.drive_root_url))
                    .build()
                // The helper is stored before the picker starts, so the picker's result can be
                // handled with this Drive client.
                fragment.mDriveServiceHelper = DriveServiceHelper(drive)
                // The picker's result comes back to the fragment tagged with
                // REQUEST_CODE_OPEN_DOCUMENT.
                fragment.startActivityForResult(
                    DriveServiceHelper.createFilePickerIntent(),
                    fragment.REQUEST_CODE_OPEN_DOCUMENT
                )
            }
        }
    }
}
