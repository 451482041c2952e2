/*
 * Checks the nearby-people scan over Bluetooth LE under Robolectric. openScan logs a fresh account
 * in with permissions, location and Bluetooth set, then opens the Scan tab. advertise feeds one
 * fake scan result to every running scan callback, and the tests read the result count, the circle
 * of found people, dialogs and started intents. Peers are known to the scan by their numeric
 * backend user id, found with backendId, and any chat state is built beforehand through ChatSDK
 * and the repositories. main is set by openScan, so v() and scanScreen() only work after it.
 */
package com.syvodor.cabo.scan

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.scan.ScanFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdk.chat.core.session.ChatSDK
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.UUID

/** People nearby through Bluetooth LE. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * Both are getters, so every use reads the current application and default adapter rather than
     * values kept from an earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    /**
     * Assigned in openScan; reading it before that throws.
     */
    private lateinit var main: Activity

    /**
     * Providers are installed before every test, ahead of any account registration.
     */
    @Before
    fun providers() = AppHost.installProviders()

    /** Logged in with a profile photo, permissions granted, location on, Bluetooth as given; on the Scan tab. */
    private fun openScan(name: String, bluetoothOn: Boolean = true, email: String = AppHost.registerAccount(name), before: () -> Unit = {}): ScanFragment {
        // Location and all three Bluetooth runtime permissions are granted up front. The last test
        // later denies location to reach the refusal path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(adapter).setEnabled(bluetoothOn)
        // email defaults to a newly registered account under name, and that default is evaluated
        // only when the caller passes none. The image name is set so the account has a photo.
        AppHost.startLoggedIn(email)
        runBlocking { AppHost.component().getCaboRepository().updateUserImageName("me.jpg") }
        // before runs after login but before the Scan tab opens, so a test can open and close
        // other screens first.
        before()
        AppHost.tapText("Scan", 3000)
        // main is read after the tab opens, so it is the activity holding the scan screen.
        main = AppHost.current()
        return scanScreen()
    }

    private fun scanScreen(): ScanFragment {
        // ScanFragment may sit inside another fragment, so every fragment is flattened together
        // with its child fragments, depth first. first throws if none is a ScanFragment.
        fun all(list: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((main as FragmentActivity).supportFragmentManager.fragments).first { it is ScanFragment } as ScanFragment
    }

    private fun <T : View> v(id: Int): T = main.findViewById(id)

    /** The peer's phone advertising the app's service, named by the peer's numeric user id. */
    private fun advertise(userId: String) {
        // The device name is set to the user id, which the app reads to learn who is nearby.
        val device = adapter.getRemoteDevice("11:22:33:44:55:66")
        shadowOf(device).setName(userId)
        val uuid = UUID.fromString("00001234-0000-1000-8000-00805F9B34FB")
        // 21 bytes in total: the five leading bytes, then the UUID as two little-endian longs, the
        // low 64 bits first.
        val bytes = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN)
            .put(byteArrayOf(2, 1, 6, 17, 7)).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        // parseFromBytes is not public API, so it is called by reflection with a null receiver, as
        // a static method.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        // -50 is the signal strength given to the result, stamped with the current
        // elapsed-realtime clock.
        val result = ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())
        val callbacks = shadowOf(adapter.bluetoothLeScanner).scanCallbacks
        // The assertion fails first if no scan was started; otherwise every registered callback
        // gets the same result.
        assertTrue("no scan running", callbacks.isNotEmpty())
        callbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        AppHost.settle(3000)
    }

    /** The backend's user id of the account with this email. */
    private fun backendId(email: String): Long =
        (1001L..1_000_000L).first { AppHost.backend().store().user(it.toString())?.containsValue(email) == true }

    private fun dialogTexts(): List<String> = AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aPeerNearbyIsShownAStrangerGetsAChatRequestAndAFriendOpensTheChat() {
        val rosa = AppHost.registerAccount("Rosa")
        // Each registration leaves ChatSDK's current user as that account. So toRosa is read right
        // after Rosa's registration, Ivan then messages Rosa, and Pavel's user is read right after
        // his.
        val toRosa = ChatSDK.currentUser()
        AppHost.registerAccount("Ivan")
        val chat = AppHost.component().getChatRepository()
        chat.sendTextMessageToUser("hi Rosa", "hi Rosa", toRosa, chat.getChatThread(toRosa).blockingGet(), true)
        val pavel = AppHost.registerAccount("Pavel")
        // peer's userID is replaced by Pavel's backend id, since the scan matches peers on that
        // id.
        val peer = Utils.getFriendFromChatSDKUser(ChatSDK.currentUser()).apply { userID = backendId(pavel) }
        // a chat opened before the scan
        val screen = openScan("Rosa", email = rosa) {
            // Rosa opens and leaves her chat with Ivan before the scan, so the later check can
            // tell it apart from the chat that opens on accept.
            AppHost.tapText("Ivan", 4000)
                AppHost.current().onBackPressed()
            AppHost.settle(1500)
        }

        // Tapping the card starts the scan, and the status text must switch to the searching
        // string.
        v<View>(R.id.scanCardView).performClick()
        AppHost.settle(2000)
        assertEquals(screen.getString(R.string.scan_searching), v<TextView>(R.id.scanTextView).text.toString())
        advertise(peer.userID.toString())
        // One advertised peer gives "1 person found" and one adapter item.
        assertEquals("1 person found", v<TextView>(R.id.textViewSearchResult).text.toString())
        assertEquals(1, screen.viewModel.scanResultAdapter.itemCount)
        // The first section of the circle layout holds the found person's image, which must be
        // visible.
        val circle = screen.binding!!.circleLayout.sectionList.first().findViewById<View>(R.id.img)
        assertEquals(View.VISIBLE, circle.visibility)

        // a stranger: the connect dialog names them; Connect sends the chat request
        circle.performClick()
        AppHost.settle(1000)
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Pavel") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.connectButton).performClick()
        AppHost.settle(3000)
        // createThread with Pavel's chat user returns the thread with him. Its messages must
        // include the chat-request marker text.
        val sent = ChatSDK.thread().createThread(listOf(ChatSDK.db().fetchUserWithEntityID(peer.chatID))).blockingGet()
        assertTrue(sent.messages.map { it.text }.toString(), sent.messages.any { it.text == "@-chat-request-@" })
        // the peer's phone accepts: the wait dialog closes
        val wait = ShadowDialog.getLatestDialog()
        assertTrue(wait.isShowing)
        // messageFrom posts the accept marker as Pavel into that same thread and settles 3 s,
        // after which the wait dialog must have closed.
        AppHost.messageFrom(peer.chatID!!, sent.entityID, "@-chat-accepted-@", 3000)
        assertFalse(wait.isShowing)
        // the chat with the person who accepted opens, not the one opened before
        assertTrue(AppHost.screen().toString(), AppHost.screen() is ChatDetailFragment)
        assertTrue(v<TextView>(R.id.toolbarTitle).text.startsWith("Pavel"))

        // once a friend, the same tap on the Scan tab opens the chat with them
        runBlocking { AppHost.component().getCaboRepository().insertFriendDetails(peer) }
        AppHost.current().onBackPressed()
        AppHost.settle(1500)
        AppHost.touch(scanScreen().binding!!.circleLayout.sectionList.first().findViewById(R.id.img))
        AppHost.settle(2000)
        assertTrue(AppHost.screen() is ChatDetailFragment)
        assertTrue(v<TextView>(R.id.toolbarTitle).text.startsWith("Pavel"))
    }

    @Test
    fun aPhoneOfAUserBlockedFromTheirChatRequestIsNotListed() {
        val rita = AppHost.registerAccount("Rita")
        // Rita's chat user is fetched while she is current. After Pavel registers he is current,
        // so createThread makes his thread with Rita.
        val ritaUser = ChatSDK.db().fetchUserWithEntityID(ChatSDK.currentUser().entityID)
        val pavel = AppHost.registerAccount("Pavel")
        val pavelChat = ChatSDK.currentUser().entityID
        val thread = ChatSDK.thread().createThread(listOf(ritaUser)).blockingGet()
        val screen = openScan("Rita", email = rita)
        // Pavel's request reaches Rita on the scan tab; blocking from its dialog and confirming
        // with okay leaves him blocked.
        AppHost.messageFrom(pavelChat, thread.entityID, "@-chat-request-@")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.connectionRequestBlockButton).performClick()
        AppHost.settle(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okayBtn).performClick()
        AppHost.settle(3000)

        v<View>(R.id.scanCardView).performClick()
        AppHost.settle(2000)
        // Pavel's phone is advertised, yet the count stays at 0 and the adapter stays empty.
        advertise(backendId(pavel).toString())
        assertEquals("0 people found", v<TextView>(R.id.textViewSearchResult).text.toString())
        assertEquals(0, screen.viewModel.scanResultAdapter.itemCount)
    }

    @Test
    fun noOneNearbyEndsAfterTheTimeoutBluetoothOffAsksToTurnItOnAndLocationRefusedOffersSettings() {
        val screen = openScan("Sven")
        v<View>(R.id.scanCardView).performClick()
        // 16 s of settling outlasts the scan, after which the card is back to tap to scan and
        // isScanning is false.
        AppHost.settle(16000)
        assertEquals(screen.getString(R.string.scan_tap_to_scan), v<TextView>(R.id.scanTextView).text.toString())
        assertEquals("0 people found", v<TextView>(R.id.textViewSearchResult).text.toString())
        assertEquals(false, screen.viewModel.isScanning.value)

        shadowOf(adapter).setEnabled(false)
        v<View>(R.id.scanCardView).performClick()
        // the looper only: AppHost.settle would start the system's Bluetooth request as an activity
        repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(40) }
        // The enable request comes from the for-result queue, and the same start is then taken off
        // the plain queue.
        val asked = shadowOf(main).nextStartedActivityForResult.also { shadowOf(main).nextStartedActivity }
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.action)

        // Bluetooth on, location refused for good: the app explains and offers its settings page
        shadowOf(adapter).setEnabled(true)
        // With both location permissions denied, the next tap asks for them, which shows up as a
        // started activity with the request-permissions action.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        v<View>(R.id.scanCardView).performClick()
        AppHost.settle(1000)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivity.action)
        // The request is answered by calling the activity's callback directly with a denial.
        AppHost.current().onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.settle(1000)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(screen.getString(R.string.location_permission_denied_message)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(500)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
