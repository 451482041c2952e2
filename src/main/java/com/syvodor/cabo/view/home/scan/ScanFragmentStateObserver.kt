/*
 * Observes one LiveData value and, by classId, drives the scan screen, the chat list or the group
 * bottom sheet, casting the value to the type each one expects. For the scan screen it maps each
 * ScanViewState to an action. A Bluetooth status either goes on to the location-permission check
 * or asks the system to enable Bluetooth. A failed scan shows an alert, location turned off asks
 * to turn it on, and denied location shows an alert whose buttons lead to location settings or
 * just close. For the chat list a true value posts a ChatListTabRunnable unless the third tab is
 * already selected. For the bottom sheet a Boolean chooses between showing the join button and the
 * expired-link notice.
 */
package com.syvodor.cabo.view.home.scan

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.ChatListFragment
import com.syvodor.cabo.view.home.chat.ChatListTabRunnable
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import sdk.chat.core.interfaces.ThreadType

class ScanFragmentStateObserver(
    private val fragment: Fragment,
    private val classId: Int,
) : Observer<Any?> {

    // classId picks the screen: 0 scan, 1 chat list, anything else the group bottom sheet
    override fun onChanged(state: Any?) {
        when(classId) {
            0 -> {
                val mFragment = fragment as ScanFragment
                state?.let {
                    when (it) {
                        is ScanViewState.BluetoothStatus -> {
                            // Only ordinals 0 and 1 are handled; any other Bluetooth state does
                            // nothing.
                            when (it.bluetoothState.ordinal) {
                                0 -> mFragment.checkLocationPermission()

                                // The enable-Bluetooth result comes back to the fragment's
                                // onActivityResult under request code 1010.
                                1 -> mFragment.startActivityForResult(Intent(
                                        BluetoothAdapter.ACTION_REQUEST_ENABLE), 1010)
                            }
                        }

                        is ScanViewState.ScanFailed -> {
                            val bluetoothDisabledTitle = mFragment.getString(R.string.alert_bt_scan_failed)
                            val bluetoothDisabledMessage = mFragment.getString(R.string.msg_bt_scan_failed)
                            val snackBarActionText = mFragment.getString(R.string.okay)
                            mFragment.showAlert(bluetoothDisabledTitle, bluetoothDisabledMessage, snackBarActionText,
                                    ScanFragmentOkayListener(), "", null)
                        }

                        is ScanViewState.LocationTurnedOff -> {
                            mFragment.turnOnLocation()
                        }

                        is ScanViewState.LocationDenied -> {
                            val locationDisabledTitle = mFragment.getString(R.string.location_services_not_enabled)
                            val locationDisabledMessage = mFragment.getString(R.string.location_permission_denied_message)
                            val snackBarActionText = mFragment.getString(R.string.okay)
                            mFragment.showAlert(locationDisabledTitle, locationDisabledMessage, snackBarActionText,
                                    ScanFragmentLocationSettingsListener(mFragment), mFragment.getString(R.string.label_never_mind),
                                    ScanFragmentNeverMindListener())
                        }
                    }
                }
            }

            1 -> {
                val mFragment = fragment as ChatListFragment
                val hideTabNotification = state as Boolean
                if (hideTabNotification) {
                    val binding = mFragment.binding

                    mFragment.binding?.let {
                    val tabs = binding?.tabLayout
                    val chatListViewPager = binding?.pager

                    // Position 2 is the third tab, and nothing is posted when it is already
                    // selected. With a null tab layout the comparison is true, but tabs?.post then
                    // does nothing.
                    if (tabs?.selectedTabPosition != 2) {
                        // Posting queues the runnable on the tab layout's message queue instead of
                        // running it inside this callback.
                        tabs?.post(ChatListTabRunnable(tabs, chatListViewPager, mFragment))
                    }
                      } }
                    }
            else -> {
                val mFragment = fragment as ViewGroupBottomSheet
                val show = state as Boolean?

                if (show != null) {
                    if (show) {
                        // The join button's visibility change is posted, so it takes effect on a
                        // later UI pass, while the expired-link notice is hidden at once.
                        mFragment.binding?.joinGroup?.post { mFragment.binding?.joinGroup?.visibility = View.VISIBLE }
                        mFragment.binding?.linkExpired?.visibility = View.GONE
                    } else {
                        // A public group still shows the join button when the value is false.
                        if (mFragment.mThread?.type == ThreadType.PublicGroup){
                            mFragment.binding?.joinGroup?.post { mFragment.binding?.joinGroup?.visibility = View.VISIBLE }
                            mFragment.binding?.linkExpired?.visibility = View.GONE
                        } else if (show == false) {
                            mFragment.binding?.joinGroup?.post { mFragment.binding?.joinGroup?.visibility = View.GONE }
                            mFragment.binding?.linkExpired?.visibility = View.VISIBLE
                        }
                    }
                    // The progress bar is hidden for both true and false, but not for null.
                    mFragment.binding?.progressbar?.visibility = View.GONE
                }
            }
        }
    }
}
