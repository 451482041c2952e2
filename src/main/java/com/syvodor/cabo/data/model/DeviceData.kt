/*
 * Holds a Bluetooth-style device name and hardware address, compared by address alone.
 */
package com.syvodor.cabo.data.model

data class DeviceData(
    val deviceName: String?,
    val deviceHardwareAddress: String
) {

    // Devices are identified by their hardware address only
    override fun equals(other: Any?): Boolean {
        val deviceInfo: DeviceData = other as? DeviceData ?: return false
        return this.deviceHardwareAddress == deviceInfo.deviceHardwareAddress
    }

    /**
     * Hashing the same field equals compares keeps the two consistent.
     */
    override fun hashCode(): Int = deviceHardwareAddress.hashCode()
}
