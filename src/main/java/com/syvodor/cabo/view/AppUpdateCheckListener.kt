/*
 * Handles the end of a Firebase Remote Config fetch. It reads the "app_update" JSON into a
 * ForceUpdate with Moshi and compares it against the installed version code. It sets
 * MainApplication.urlKey from the parsed cabo_key and starts the activity's first translation
 * call. Then it picks at most one path: a forced update dialog below minVersion, otherwise the
 * version-list check and a newer-version prompt limited to once per 24 hours through
 * settingsRepository.updateDialogLastShownOn. isShowDialog lets a caller get a dialog despite that
 * limit.
 */
package com.syvodor.cabo.view

import android.content.pm.PackageManager
import android.os.Build
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.data.remote.ForceUpdate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.moshi.Moshi

class AppUpdateCheckListener(
    private val activity: MainActivity,
    private val isShowDialog: Boolean,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Does nothing if the fetch failed or the activity is finishing, so no dialog is shown on
        // a closing window.
        if (task.isSuccessful && !activity.isFinishing) {
            // Fetch successful. Parameters updated.
            val firebaseRemoteConfig = Firebase.remoteConfig
            // Reads the "app_update" key of the current remote config values.
            val upDateJson = firebaseRemoteConfig.getString("app_update")
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(ForceUpdate::class.java)
            // Can yield null. Every later use of upDate is null-guarded.
            val upDate = jsonAdapter.fromJson(upDateJson)

            val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_ACTIVITIES)
            // longVersionCode exists from API 28. Older devices fall back to the int versionCode.
            val version =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            // A null upDate or cabo_key is stored as the text "null".
            MainApplication.urlKey = "${upDate?.cabo_key}"
            // fetch translations
            activity.callFirstTranslationApi()

            //check if force update is needed
            if (version < (upDate?.minVersion ?: 0)) {
                upDate?.let {
                    val dialog = activity.createUpdateDialog(it, true, false)
                    dialog.show()
                }
            } else {

                // check if force update is needed
                if (upDate?.versionTobeUpdated?.contains(version.toString()) == true) {
                    val dialog = activity.createUpdateDialog(upDate, true, false)
                    dialog.show()
                }

                // checking later version is available and 24 hours gap
                if ((upDate?.latestVersion ?: 0) > version) {
                    var showDialog = true
                    if (activity.settingsRepository.updateDialogLastShownOn == "") {
                        // First time only: the current time is stored and showDialog stays true,
                        // so the prompt appears right away.
                        activity.settingsRepository.updateDialogLastShownOn =
                            System.currentTimeMillis().toString()
                    } else {
                        // Throws NumberFormatException if the stored value is not numeric.
                        val prevTime = activity.settingsRepository.updateDialogLastShownOn.toLong()
                        // Example: stored time T and now T + 25 h refreshes the stamp and keeps
                        // showDialog true; at T + 10 h the stamp is kept and showDialog becomes
                        // false.
                        if (System.currentTimeMillis() > prevTime + 24 * 60 * 60 * 1000) {
                            activity.settingsRepository.updateDialogLastShownOn =
                                System.currentTimeMillis().toString()
                        }
                        if (System.currentTimeMillis() <= prevTime + 24 * 60 * 60 * 1000) {
                            showDialog = false
                        }
                    }
                    // isShowDialog shows the dialog even inside the 24-hour gap.
                    if (showDialog || isShowDialog) {
                        upDate?.let {
                            val dialog = activity.createUpdateDialog(it, false, false)
                            dialog.show()
                        }
                    }
                } else if (isShowDialog) {
                    // Reached only when no newer version exists; the dialog is created with the
                    // third flag set instead of the second.
                    upDate?.let {
                        val dialog = activity.createUpdateDialog(it, false, true)
                        dialog.show()
                    }
                }
            }
        }
    }
}
