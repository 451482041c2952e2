/*
 * Three-valued Bluetooth status: ON, OFF, or NA.
 */
package com.syvodor.cabo.view.home.scan

enum class BluetoothState {
    ON, OFF, NA
}
