/*
 * Launches a coroutine that posts one BluetoothStatus to viewState, chosen from whether the
 * adapter exists and is enabled.
 */
package com.syvodor.cabo.view.home.scan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ScanViewModel.performScan() {
    viewModelScope.launch {
        // A null default adapter means the device has no Bluetooth, so NA is posted before
        // isEnabled is read.
        if (bluetoothAdapter == null) {
            viewState.postValue(ScanViewState.BluetoothStatus(BluetoothState.NA))
        } else if (!bluetoothAdapter.isEnabled) {
            viewState.postValue(ScanViewState.BluetoothStatus(BluetoothState.OFF))
        } else {
            viewState.postValue(ScanViewState.BluetoothStatus(BluetoothState.ON))
        }
    }
}
