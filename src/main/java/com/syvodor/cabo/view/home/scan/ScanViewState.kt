/*
 * Closed set of scan-screen states: a Bluetooth state, a failed scan, location off, or location
 * permission denied.
 */
package com.syvodor.cabo.view.home.scan

sealed class ScanViewState(){
    data class BluetoothStatus(val bluetoothState: BluetoothState): ScanViewState()

    object ScanFailed : ScanViewState()

    object LocationTurnedOff : ScanViewState()

    object LocationDenied : ScanViewState()

}
