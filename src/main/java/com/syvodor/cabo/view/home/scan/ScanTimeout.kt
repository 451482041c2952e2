/*
 * Waits BLUETOOTH_SCAN_DURATION milliseconds, then stops scanning unless cancelled first.
 */
package com.syvodor.cabo.view.home.scan

import kotlinx.coroutines.delay

suspend fun ScanViewModel.scanTimeout() {
    delay(BLUETOOTH_SCAN_DURATION)
    stopScanning()
}
