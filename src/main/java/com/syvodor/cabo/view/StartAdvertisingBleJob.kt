/*
 * Starts BLE advertising for the logged-in user, then restarts it once after a pause. It fetches
 * user data, caches it in loggedUserData, and returns early unless settings report logged in, the
 * user id is non-empty and the Bluetooth adapter is enabled. A launched coroutine then reloads the
 * user from the repository and rechecks the adapter before advertising.
 */
package com.syvodor.cabo.view

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeAdvertiser

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun MainActivityViewModel.startAdvertisingBleJob(adapter: BluetoothAdapter, advertiser: BluetoothLeAdvertiser) {
    val response = getUserData()
    response?.let { resp ->
        loggedUserData = resp
        if (!settingsRepository.isLoggedIn) {
            return
        }
        // A null userID and an empty one both end the job here.
        resp.userID?.let { userId ->
            if (userId.isEmpty()) {
                return
            }
        } ?: return

        getBluetoothAdapter()?.let { btAdapter ->
            if (btAdapter.isEnabled) {
                viewModelScope.launch {
                    loggedUserData = caboRepository.getLoggedInUser()

                    val mAdapter = getBluetoothAdapter()
                    if (null == mAdapter || !mAdapter.isEnabled) {
                        return@launch
                    }
                    if (null == loggedUserData?.userID) {
                        return@launch
                    }

                    startAdvertising(adapter, advertiser)

                    // Restart advertising after a short pause
                    viewModelScope.launch(Dispatchers.Main) {
                        // The stop comes about 2 s after the first start, and the restart about 4
                        // s after it.
                        delay(2000)
                        getBluetoothAdapter()?.let { stopAdvertising(advertiser) }
                        delay(2000)
                        startAdvertising(adapter, advertiser)
                    }
                }
            }
        }
    }
}
