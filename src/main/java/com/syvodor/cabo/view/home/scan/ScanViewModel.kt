/*
 * Holds the state of the nearby-user scan screen: a BLE scan filtered to one service UUID, the
 * friends it found, and whether a scan is running. startScanning subscribes through RxBleClient
 * and sends each result to ScanResultConsumer, the stream's end to ScanDisposeAction, and errors
 * to viewState. It also launches a timeout that calls stopScanning. Discovered device names build
 * up in scannedDevices, and their fetched Friend records go into scanResult, which the adapter
 * mirrors. The logged-in user is loaded asynchronously at construction.
 */
package com.syvodor.cabo.view.home.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.model.DeviceData
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.view.base.BaseViewModel
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ScanViewModel @Inject constructor(
    val caboRepository: CaboRepository,
    settingsRepository: SettingsRepository,
    val chatRepository: ChatRepository,
    val caboRemoteDataSource: CaboRemoteDataSource,
    @ApplicationContext applicationContext: Context
) : BaseViewModel<ScanViewModel>() {

    val rxBleClient: RxBleClient = RxBleClient.create(applicationContext)

    @JvmField
    val scanResult = MutableLiveData<List<Friend>>()
    /**
     * Lazily installs an empty list so callers can cast value to MutableList<Friend> and append to
     * it. Because this uses setValue, the first call must run on the main thread.
     */
    fun getScanResult(): MutableLiveData<List<Friend>> {
        if (scanResult.value == null) {
            val finalScanResultList: MutableList<Friend> = ArrayList(1)
            scanResult.value = finalScanResultList
        }
        return scanResult
    }

    @JvmField val scanResultAdapter = ScanResultAdapter()
    val isScanning = MutableLiveData(false)
    val viewState = MutableLiveData<ScanViewState>()
    /**
     * Stored as a LambdaObserver so it can be disposed later. ScanDisposeAction sets it to null
     * when the stream ends.
     */
    var scanDisposable: LambdaObserver<*>? = null
    val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    var loggedUserData: User = User()
    /**
     * Scan length in milliseconds, so 15000 is 15 seconds.
     */
    val BLUETOOTH_SCAN_DURATION: Long = 15000
    /**
     * Never cleared between scans, so a device found in an earlier scan of this view model is not
     * fetched again.
     */
    val scannedDevices = ArrayList<DeviceData>()

    init {
        viewModelScope.launch {
            // Until this finishes, loggedUserData is a default User. The !! throws if no logged-in
            // user is stored.
            loggedUserData = caboRepository.getLoggedInUser()!!
        }
    }

    override fun onCleared() {
        super.onCleared()
        scanDisposable?.dispose()
        chatRepository.mDisposable.dispose()
    }

    private var scanTimeoutJob: Job? = null

    /**
     * Scans for the service UUID that MainActivityViewModel advertises; each result goes to
     * ScanResultConsumer, the end of the stream to ScanDisposeAction, and scanTimeout stops it after
     * BLUETOOTH_SCAN_DURATION. Called on the main thread.
     */
    fun startScanning() {
        // The isScanning observer reads the result list as soon as scanning turns on.
        getScanResult()
        // Cancelling the previous timeout first stops an old timer from ending this new scan
        // early.
        scanTimeoutJob?.cancel()
        scanDisposable?.dispose()
        isScanning.postValue(true)
        println("Cabo Log Scan Started!!")
        scanDisposable = rxBleClient.scanBleDevices(
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("00001234-0000-1000-8000-00805F9B34FB")).build()
        ).doFinally(ScanDisposeAction(this))
            .subscribe(ScanResultConsumer(this, 0), { error ->
                println("Cabo Log Scan failed $error")
                viewState.postValue(ScanViewState.ScanFailed)
            }) as LambdaObserver<*>
        scanTimeoutJob = viewModelScope.launch { scanTimeout() }
    }

    fun stopScanning() {
        isScanning.postValue(false)
        println("Cabo Log Scan Stopped!!")
        // Disposing also runs doFinally, so ScanDisposeAction clears scanDisposable and posts
        // false a second time.
        scanDisposable?.dispose()
    }

    private val advertiseCallback = object : AdvertiseCallback() {

        override fun onStartFailure(errorCode: Int) {
            println("Cabo Log LE Advertise Failed: $errorCode")
        }

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            println("Cabo Log LE Advertise Started")
        }
    }
}
