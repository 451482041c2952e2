/*
 * Handles a click on onSingleClick for starting a scan. With no network it only shows an error
 * toast. Otherwise a user with a non-temporary profile image gets performScan launched in
 * viewModelScope on the IO dispatcher, possibly after a Bluetooth permission request on Android 12
 * and above. A user without one is sent to loginOnboardFragment with a generated image name. Every
 * click that passes the network check is logged.
 */
package com.syvodor.cabo.view.home.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.isNetworkAvailable

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetupUiClickListener(private val fragment: ScanFragment) : OnSingleClickListener() {
        override fun onSingleClick() {
            if (!fragment.requireContext().isNetworkAvailable(fragment)) fragment.showToast(
                fragment.getString(R.string.msg_network_error)
            )
            else {
                // isTempImage is compared with the string "true", so null or any other value
                // counts as a real image.
                if (!fragment.viewModel.loggedUserData.imageName.isNullOrEmpty() && fragment.viewModel.loggedUserData.isTempImage != "true") {
                        // below Android 12 the Bluetooth permissions need no runtime request
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Only BLUETOOTH_CONNECT is checked. If it is missing, all three
                            // Bluetooth permissions are requested with code 2, and this click
                            // starts no scan: the result goes to the fragment's permission
                            // callback.
                            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    fragment.viewModel.performScan()
                                }
                            } else {
                                // there are permission denied, check for permission
                                fragment.requestPermissions(
                                    arrayOf(
                                        Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.BLUETOOTH_SCAN,
                                        Manifest.permission.BLUETOOTH_ADVERTISE,
                                    ), 2
                                )
                            }
                        } else {
                            fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                                fragment.viewModel.performScan()
                            }
                        }
                    } else {
                        // Spaces become underscores and the current epoch millis is appended. For
                        // example, first name "A B" and last name "C" give "A_BC-" followed by the
                        // millis.
                        val imageFileName =
                            "${fragment.viewModel.loggedUserData.firstName}${fragment.viewModel.loggedUserData.lastName}".replace(
                                " ",
                                "_"
                            ) + "-" + Calendar.getInstance().timeInMillis.toString()
                        // The bundle carries fromScan=true, the user's ID and the generated
                        // imageName.
                        fragment.navigateWithBundle(
                            R.id.loginOnboardFragment, bundleOf(
                                Pair("fromScan", true),
                                Pair("userID", fragment.viewModel.loggedUserData.userID),
                                Pair("imageName", imageFileName)
                            )
                        )
                    }
                // Runs for every click that passed the network check, whichever branch ran.
                FBAnalyticsHelper.logEvent(fragment.requireActivity(),"scan_click")
            }
        }
    }
