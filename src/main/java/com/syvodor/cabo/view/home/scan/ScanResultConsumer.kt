/*
 * Handles items from Rx streams for two view models, chosen by classId. With classId 0, each BLE
 * scan result for ScanViewModel is kept only if its advertised name is numeric and not blocked.
 * Results are deduplicated by name in scannedDevices. For a newly seen name, the friend's details
 * are fetched remotely and appended to the scan result LiveData and the adapter. Any other classId
 * takes the value as a ChatListViewModel stream error and posts an ERROR Resource with no data to
 * threadLiveData.
 */
package com.syvodor.cabo.view.home.scan

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.model.BaseResponse
import com.syvodor.cabo.data.model.DeviceData
import com.syvodor.cabo.data.model.FriendData
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ScanResultConsumer(private val model: BaseViewModel<*>, private val classId: Int) : Consumer<Any> {
    @Throws(InterruptedException::class)
    override fun accept(value: Any) {
        when (classId) {
            0 -> {
                val model = model as ScanViewModel
                val scanResult = value as ScanResult
                val device = scanResult.bleDevice
                val name = device.name
                val mac = device.macAddress
                val newData = DeviceData(name, mac)
                println("Cabo Log Scan device found $name")
                // Only devices advertising a numeric user id are handled
                if (name?.toIntOrNull() != null) {
                    // runBlocking waits for the blocked-friend lookup on the delivering thread, so
                    // a blocked id is dropped before any list change or network call.
                    if (!runBlocking { model.caboRepository.getBlockedFriend(name) != null }) {
                        // Matching uses the name only. A repeated advert replaces the stored
                        // entry, possibly with a new MAC, and starts no fetch.
                        val isDeviceAlreadyFound = model.scannedDevices.withIndex().firstOrNull { it.value.deviceName == newData.deviceName }
                        if (isDeviceAlreadyFound != null) {
                            model.scannedDevices[isDeviceAlreadyFound.index] = newData
                        } else {
                            println("Cabo Log Scan device added ${newData.deviceName}")
                            model.scannedDevices.add(newData)
                            // The !! holds because the name passed toIntOrNull above, and any
                            // Int-range digit string also parses as a Long.
                            val id = newData.deviceName!!.toLong()
                            model.viewModelScope.launch {
                                val remoteCall = model.caboRemoteDataSource.fetchFriendDetails(id)
                                if (remoteCall.status == Resource.Status.SUCCESS) {
                                    println("Cabo Log Scan fetch user API success")
                                    val data = (remoteCall.data as BaseResponse?)?.data as FriendData?
                                    val scanScreenData: Friend = data?.user!!

                                    val scanResultList = model.getScanResult()
                                    // Falls back to a new list when the LiveData holds null or a
                                    // list that is not mutable. Reassigning value then notifies
                                    // observers.
                                    val currentList: MutableList<Friend> = ((scanResultList.value as? MutableList<Friend>)) ?: ArrayList()
                                    currentList.add(scanScreenData)
                                    scanResultList.value = currentList

                                    // The adapter receives the same list object that the LiveData
                                    // holds, then redraws every row.
                                    model.scanResultAdapter.data = model.getScanResult().value as MutableList<Friend>
                                    model.scanResultAdapter.notifyDataSetChanged()

                                } else if (remoteCall.status == Resource.Status.ERROR) {
                                    println("Cabo Log Scan fetch user API failed with error " + remoteCall.message)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val model = model as ChatListViewModel
                val error = value as Throwable
                model.threadLiveData.postValue(
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        "user deleted"
                    )
                )
            }
        }
    }
}
