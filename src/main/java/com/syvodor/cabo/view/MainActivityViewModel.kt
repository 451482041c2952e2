/*
 * Holds repositories, a cached logged-in user and several LiveData streams that extension
 * functions share while they run repository work in viewModelScope. The init block loads the
 * logged-in user asynchronously, so loggedUserData is an empty User until that finishes. BLE
 * advertising broadcasts the user ID as the adapter name together with a constant service UUID.
 * isBLeStarted blocks a second start, and stopAdvertising clears it. onCleared disposes the chat
 * repository's disposable and the local DisposableMap.
 */
package com.syvodor.cabo.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.FriendRequestResource
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SingleLiveEvent
import com.syvodor.cabo.view.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import sdk.guru.common.DisposableMap
import java.util.UUID

class MainActivityViewModel(
    val caboRepository: CaboRepository,
    val settingsRepository: SettingsRepository,
    val chatRepository: ChatRepository,
    caboRemoteDataSource: CaboRemoteDataSource,
    val applicationContext: Context
) : BaseViewModel<MainActivityViewModel>() {

    private val userLiveData = MutableLiveData<User>()

    /**
     * Starts as an empty User rather than null and is replaced by init and by blockUser;
     * startAdvertising reads its userID.
     */
    var loggedUserData: User? = User()
    val dm = DisposableMap()
    /**
     * Set when an advertisement is started and cleared by stopAdvertising; while it is true,
     * startAdvertising returns early.
     */
    var isBLeStarted = false
    val chatRequestLiveData = SingleLiveEvent<ChatRequestResource<Any>>()
    val friendRequestLiveData = MutableLiveData<FriendRequestResource<Any>>()

    init {
        viewModelScope.launch {
            val res = getUserData()
            // A null result keeps the earlier value.
            res?.let {
                loggedUserData = it
            }
        }
    }

    val blockLiveData = SingleLiveEvent<Resource<Any?>>()

    suspend fun getUserData(): User? {
        return caboRepository.getLoggedInUser()
    }

    fun fetchAndSaveFriendDetailsAndNotify(friend: Friend?, blockStatus: Int) {
        // LOADING is posted before the job starts; with a null friend, nothing more is posted from
        // here and the stream stays at LOADING.
        chatRequestLiveData.postValue(
            ChatRequestResource<Any>(
                ChatRequestResource.Status.LOADING,
                null,
                null
            )
        )
        viewModelScope.launch {
            friend?.let { fetchAndSaveFriendDetailsAndNotifyJob(it, blockStatus) }
        }
    }

    fun saveConnectionRequest(connectionRequest: ConnectionRequest) {
        viewModelScope.launch { saveConnectionRequestJob(connectionRequest) }
    }

    fun saveFriendDetails(friend: Friend) {
        viewModelScope.launch { saveFriendDetailsJob(friend) }
    }

    fun saveReportMessage(reportData: ThreadDetailsReport) {
        viewModelScope.launch { saveReportMessageJob(reportData) }
    }

    fun synFriendListAPI(friendId: String) {
        viewModelScope.launch { synFriendListAPIJob(friendId) }
    }

    fun getBluetoothAdapter(): BluetoothAdapter? {
        // From API 26 (O) the adapter comes from BluetoothManager, and older versions use the
        // static default adapter; either way the result is null on a device without Bluetooth.
        val bluetoothAdapter: BluetoothAdapter? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bluetoothManager =
                applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothManager.getAdapter()
        } else {
            BluetoothAdapter.getDefaultAdapter()
        }

        return bluetoothAdapter
    }

    fun isBlocked(id: String): Boolean {
        // runBlocking holds the calling thread until the repository lookup finishes; any stored
        // blocked friend with this id gives true.
        return runBlocking { caboRepository.getBlockedFriend(id) != null }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the chat repository's disposable as well as this view model's own map.
        chatRepository.mDisposable.dispose()
        dm.dispose()
    }

    /**
     * The same instance is passed to startAdvertising and stopAdvertising, since the platform
     * identifies the advertisement to stop by its callback.
     */
    val advertiseCallback: AdvertiseCallback = object : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            println("Cabo Log LE Advertise Started")
        }

        override fun onStartFailure(errorCode: Int) {
            println("Cabo Log LE Advertise Failed: $errorCode")
        }
    }

    fun startAdvertisingBle(
        adapter: BluetoothAdapter?,
        mBluetoothLeAdvertiser: BluetoothLeAdvertiser?
    ) {
        // The system adapter is checked here, not the one passed in; the job runs only when both
        // arguments are non-null.
        val bluetoothAdapter = getBluetoothAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return
        }
        viewModelScope.launch {
            if (adapter != null && mBluetoothLeAdvertiser != null) {
                startAdvertisingBleJob(adapter, mBluetoothLeAdvertiser)
            }
        }
    }

    // Advertises the logged-in user's ID as the device name, once per start.
    fun startAdvertising(
        adapter: BluetoothAdapter?,
        mBluetoothLeAdvertiser: BluetoothLeAdvertiser?
    ) {
        val bluetoothAdapter = getBluetoothAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || !settingsRepository.isLoggedIn) {
            return
        }
        val user = loggedUserData ?: return
        if (user.userID.isNullOrEmpty() || isBLeStarted) {
            return
        }
        println("Cabo Log Start BLE advertisement")
        // Every advertisement carries this same constant service UUID.
        val uuid = ParcelUuid(UUID.fromString("00001234-0000-1000-8000-00805F9B34FB"))
        // setIncludeDeviceName is only a flag, so the name sent is the adapter name, which is set
        // to the user ID below.
        val data: AdvertiseData = AdvertiseData.Builder()
            .setIncludeDeviceName(true)
            .setIncludeTxPowerLevel(true)
            .addServiceUuid(uuid)
            .build()
        // Timeout 0 means no time limit, so the advertisement runs until stopAdvertising is
        // called.
        val settings: AdvertiseSettings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setConnectable(false)
            .setTimeout(0)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW)
            .build()
        // This renames the passed-in adapter, not the one checked above; a null adapter leaves the
        // name unchanged.
        adapter?.setName(loggedUserData?.userID)
        // Without BLUETOOTH_ADVERTISE granted, or with no advertiser, nothing starts and nothing
        // is reported; the flag is set only once a start is made, so a later call can start.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) == PackageManager.PERMISSION_GRANTED && mBluetoothLeAdvertiser != null
        ) {
            isBLeStarted = true
            mBluetoothLeAdvertiser.startAdvertising(settings, data, advertiseCallback)
        }
    }

    fun stopAdvertising(mBluetoothLeAdvertiser: BluetoothLeAdvertiser?) {
        val bluetoothAdapter = getBluetoothAdapter()
        // Cleared even when Bluetooth is off, so advertising starts again once it is back on.
        isBLeStarted = false
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return
        }
        println("Cabo Log Stopping BLE advertisement")
        // Without the permission or an advertiser, the flag is still cleared but no stop is
        // requested.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (mBluetoothLeAdvertiser != null) {
                mBluetoothLeAdvertiser.stopAdvertising(advertiseCallback)
            }
        }
    }
}
