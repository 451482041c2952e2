/*
 * Drives the whole app under Robolectric through events that come from outside its screens:
 * remote-config update checks, data pushes, marker messages from other chat accounts, Bluetooth
 * advertising, location, share intents and error reporting. Each test builds its own accounts or
 * config, starts the app through AppHost, and then asserts on the latest dialog, the local
 * repositories, the chat database or the backend store. Providers are installed before every test
 * and published remote config is reset after it, so no state carries over between tests.
 * dialogTexts and dialogButton act only on the most recent dialog, so the order of messages and
 * taps decides which popup they reach.
 */
package com.syvodor.cabo.app

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import org.robolectric.shadows.ShadowToast
import android.content.pm.PackageManager
import android.os.ParcelUuid
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.syvodor.cabo.view.MainActivity
import org.robolectric.Robolectric
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.BuildConfig
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.R
import com.syvodor.cabo.view.SplashActivity
import android.view.View
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebasePaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Update check, push messages, chat and friend requests, reminder, advertising, location, shared text, error log. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {
    /**
     * Runs before every test, so each test starts with freshly installed providers.
     */
    @Before
    fun providers() = AppHost.installProviders()

    /**
     * Clears the config a test published, so a forced-update value cannot carry into the next
     * test's launch.
     */
    @After
    fun resetConfig() = FirebaseRemoteConfig.resetPublished()

    /**
     * Returns the texts of the most recent dialog, or an empty list when there is none or it has
     * been dismissed. Asserting `isEmpty()` on the result therefore means that no popup is
     * showing.
     */
    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        // A dialog that was closed stays the latest one, so the isShowing check keeps closed
        // popups from counting.
        return if (dialog.isShowing) AppHost.visibleTexts(dialog.window!!.decorView) else emptyList()
    }

    /**
     * One other account: its login email, the chat user id captured right after it was registered,
     * and the id of its one-to-one thread with the main account.
     */
    private class Peer(val email: String, val chatId: String, val threadId: String)

    /** Accounts for [me] and each of [others]; each other one has a one-to-one thread with [me]. */
    private fun people(me: String, vararg others: String): Pair<String, List<Peer>> {
        /**
         * The current chat user is read right after this registration, so it is taken as [me].
         */
        val email = AppHost.registerAccount(me)
        val mine = ChatSDK.db().fetchUserWithEntityID(ChatSDK.currentUser().entityID)
        return email to others.map {
            // Each registration switches the current chat user to the new account. The thread
            // below is therefore created by that other account, with [me] as its member, and its
            // entity id becomes the Peer's threadId.
            val e = AppHost.registerAccount(it)
            Peer(e, ChatSDK.currentUser().entityID, ChatSDK.thread().createThread(listOf(mine)).blockingGet().entityID)
        }
    }

    /**
     * Clicks a view inside the latest dialog, then lets the app run up to 3000 to act on it. If
     * that dialog has no view with the id, findViewById gives null and the click throws.
     */
    private fun dialogButton(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        AppHost.settle(3000)
    }

    /** Firebase Messaging hands a data message to the app's messaging service. */
    private fun push(title: String, body: String) {
        // setupService takes the messaging service through its creation lifecycle.
        // onMessageReceived is then called directly with a data-only message, so the app's own
        // code decides whether to post a notification or show a popup.
        Robolectric.setupService(com.syvodor.cabo.FirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("cabo@fcm.googleapis.com").addData("title", title).addData("body", body).build())
        AppHost.settle(1000)
    }

    @Test
    fun aPushInTheBackgroundIsANotificationThatOpensTheAppAndInTheForegroundAPopup() {
        AppHost.installProviders()
        push("Cabo news", "Groups are here")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // single() fails unless exactly one notification was posted for the background push.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Cabo news", shadowOf(posted).contentTitle)
        // The notification's PendingIntent is opened by launching the intent it wraps, which must
        // target MainActivity.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        AppHost.launch(open)
        // Only the first two texts are compared, the title then the body, because the popup may
        // show more, such as its button.
        assertEquals(listOf("Cabo news", "Groups are here"), dialogTexts().take(2))

        // The popup is closed before the second push. Otherwise dialogTexts could still read the
        // first popup instead of a new one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        push("Hello again", "Now in the app")
        assertEquals(listOf("Hello again", "Now in the app"), dialogTexts().take(2))
    }

    @Test
    fun aChatRequestPopsUpAndIsAcceptedRejectedOrBlocked() {
        // Ann is the account under test; the other four are only senders. Destructuring gives each
        // peer its own name.
        val (email, peers) = people("Ann", "Ben", "Cleo", "Dan", "Eli")
        val (ben, cleo, dan, eli) = peers
        AppHost.startLoggedIn(email)
        val cabo = AppHost.component().getCaboRepository()
        // Dan's backend user id is looked up now, for the blocked-friend lookup at the end of the
        // test.
        val danId = AppHost.userIdOf(dan.email)
        // Ann has a friend on the server, whom the accept's friend-list refetch brings
        runBlocking { cabo.updateFriendList(FriendListUpdateGetRequest(cabo.getLoggedInUser()!!.userID, listOf(FriendUpdateGetRequest(AppHost.userIdOf(eli.email))), "2")) }
        // the next start, logged in (location allowed): the accept's refetch is keyed by the user the start reads
        shadowOf(AppHost.current().application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The restart happens after the server-side friend list was changed, so the accept's
        // refetch has Eli to bring in.
        AppHost.relaunch()

        // The marker text is a chat request. For a sender who is not blocked, a popup naming the
        // sender appears.
        AppHost.messageFrom(ben.chatId, ben.threadId, "@-chat-request-@")
        // Passing dialogTexts() as the assertion message prints what the dialog actually showed if
        // the check fails.
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Ben") })
        dialogButton(R.id.connectionRequestAcceptButton)
        assertEquals("ChatDetailFragment", AppHost.screen()!!.javaClass.simpleName)
        AppHost.settle(3000)
        // Eli reaches the local store only through the refetch that accepting triggers. Relation 2
        // matches the value "2" sent in the server update above.
        assertEquals(2, runBlocking { cabo.getFriendWithChatID(eli.chatId) }?.relation)
        assertEquals("Ben", runBlocking { cabo.getFriendWithChatID(ben.chatId) }?.firstName)

        AppHost.messageFrom(cleo.chatId, cleo.threadId, "@-chat-request-@")
        dialogButton(R.id.connectionRequestRejectButton)
        // Rejecting is told to the other side as a marker message in Cleo's thread, which is read
        // from the chat database.
        assertTrue(ChatSDK.db().fetchThreadWithEntityID(cleo.threadId).messages.any { it.text == "@-chat-rejected-@" })

        AppHost.messageFrom(dan.chatId, dan.threadId, "@-chat-request-@")
        dialogButton(R.id.connectionRequestBlockButton)
        // Block asks for confirmation first, so a second dialog must still be showing before
        // okayBtn is pressed.
        assertTrue(dialogTexts().toString(), ShadowDialog.getLatestDialog().isShowing)
        dialogButton(R.id.okayBtn)
        // The confirmed block is stored locally under Dan's backend id and announced with a block
        // marker in his thread.
        assertTrue(runBlocking { cabo.getBlockedFriend(danId) } != null)
        assertTrue(ChatSDK.db().fetchThreadWithEntityID(dan.threadId).messages.any { it.text == "@-chat-block-user-@" })
        // a blocked user's next request doesn't pop up
        AppHost.messageFrom(dan.chatId, dan.threadId, "@-chat-request-@")
        // Dan is blocked now, so his second request must not put his name in any popup.
        assertTrue(dialogTexts().toString(), dialogTexts().none { it.contains("Dan") })
    }

    @Test
    fun aFriendRequestPopsUpAndAcceptSavesTheRelationOnTheServerRejectDropsIt() {
        // Eve is logged in; Finn is accepted and Gus is rejected.
        val (email, peers) = people("Eve", "Finn", "Gus")
        val (finn, gus) = peers
        AppHost.startLoggedIn(email)
        val cabo = AppHost.component().getCaboRepository()
        val me = runBlocking { cabo.getLoggedInUser() }!!

        AppHost.messageFrom(finn.chatId, finn.threadId, "@-chat-friend-request-@")
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Finn") })
        dialogButton(R.id.acceptButton)
        // The friend list is read back from the server, not from Room, to prove that accepting
        // saved the relation on the backend.
        val onServer = runBlocking { cabo.fetchFriendList(FriendListFetchGetRequest().apply { userID = me.userID }) }
        assertEquals(listOf("Finn"), onServer.data?.data?.friends?.map { it.firstName })
        assertEquals(2, runBlocking { cabo.getFriendWithChatID(finn.chatId) }?.relation)
        assertTrue(ChatSDK.db().fetchThreadWithEntityID(finn.threadId).messages.any { it.text == "@-chat-friend-request-accepted-@" })

        AppHost.messageFrom(gus.chatId, gus.threadId, "@-chat-friend-request-@")
        dialogButton(R.id.rejectButton)
        // Rejecting removes Gus's entry from the stored connection requests and leaves no friend
        // row for him.
        assertTrue(runBlocking { cabo.getConnectionRequestList(ChatSDK.currentUser().entityID) }.none { it.userChatId == gus.chatId })
        assertEquals(null, runBlocking { cabo.getFriendWithChatID(gus.chatId) })
    }

    @Test
    fun requestsLeftOpenAreRecalledOnTheNextStartAndAtTheNextLoginAndShowOpensThem() {
        val (email, peers) = people("Hana", "Ivo", "Jana")
        AppHost.startLoggedIn(email)
        // Each request popup is closed with its close icon. This neither accepts nor rejects it,
        // so every request stays open.
        for (peer in peers) {
            AppHost.messageFrom(peer.chatId, peer.threadId, "@-chat-friend-request-@")
            dialogButton(R.id.closeIcon)
        }
        assertTrue(dialogTexts().isEmpty())

        // The permission is granted before the relaunch, as in the chat-request test, so the start
        // runs the same way it does for a logged-in user.
        shadowOf(AppHost.current().application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppHost.launch()
        // On the next start, the open requests are recalled in one "Pending requests" reminder,
        // not as separate popups.
        assertTrue(dialogTexts().toString(), "Pending requests" in dialogTexts())
        // Skipping keeps the requests open, so the reminder must appear again at the next login.
        dialogButton(R.id.reminderSkipButton)
        // logged out from settings and in again by the login screen
        AppHost.logOut()
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        assertTrue(dialogTexts().toString(), "Pending requests" in dialogTexts())
        // Choosing show closes the reminder and opens the requests screen, whose rows start with
        // each sender's first name.
        dialogButton(R.id.reminderShowButton)
        assertTrue(dialogTexts().isEmpty())
        assertEquals("RequestsFragment", AppHost.screen()!!.javaClass.simpleName)
        assertTrue(AppHost.visibleTexts().toString(), listOf("Ivo", "Jana").all { name -> AppHost.visibleTexts().any { it.startsWith(name) } })
    }

    @Test
    fun whileLoggedInThePhoneAdvertisesItsUserIdAndStopsOnPause() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric reports no Bluetooth LE by default, so the feature flag and every permission
        // involved are granted before the app starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The default adapter is disabled in Robolectric until it is enabled here.
        shadowOf(adapter).setEnabled(true)
        AppHost.startLoggedIn(AppHost.registerAccount("Jon"))

        val advertiser = shadowOf(adapter.bluetoothLeAdvertiser)
        // Exactly one advertisement is running after the logged-in start.
        assertEquals(1, advertiser.advertisementRequestCount)
        // The adapter name is set to the backend user id, so the id is what nearby phones read.
        assertEquals(runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!.userID, adapter.name)
        // The advertising data must carry this one service UUID and no other.
        assertEquals(listOf(ParcelUuid.fromString("00001234-0000-1000-8000-00805F9B34FB")), advertiser.lastAdvertisingData.serviceUuids)
        // Pausing the current activity alone must stop the advertisement, which brings the running
        // count to 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(AppHost.current())
        assertEquals(0, advertiser.advertisementRequestCount)
    }

    @Test
    fun withLocationAllowedTheNextStartPushesTheLocationToTheChatProfile() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Location is served from GPS with a fixed fix (48.85, 2.35), timed now so that it counts
        // as current.
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; time = System.currentTimeMillis() })
        AppHost.startLoggedIn(AppHost.registerAccount("Kai"))
        // The first start logs in. The launch after it is the next start, and that is where the
        // location is pushed.
        AppHost.launch()

        assertEquals("Location updated.", ShadowToast.getTextOfLatestToast())
        // The chat profile's meta node is read back with get().result, which needs the read to
        // have completed already.
        val meta = FirebasePaths.userRef(ChatSDK.currentUser().entityID).child("meta").get().result
        // The coordinates are stored as strings, so 48.85 is read back as "48.85".
        assertEquals(listOf("48.85", "2.35"), listOf(meta.child("latitude").value, meta.child("longitude").value))
    }

    @Test
    fun aNewerForcedVersionShowsTheForcedUpdateDialogAndSetsTheTranslationBase() {
        // The published JSON sets the backend URL key, a minimum and a latest version of 5, and
        // the title and message shown by the forced-update dialog.
        FirebaseRemoteConfig.publish("app_update", """{"cabo_key":"${BuildConfig.BACKEND_URL}","minimum_supported_version":5,
            "latest_app_version_code":5,"latest_app_version_name":"5.0","force_update_title":"Please update",
            "force_update_message":"This version is too old."}""")
        AppHost.launch()

        // The cabo_key value is copied to MainApplication.urlKey, which sets the translation base.
        assertEquals(BuildConfig.BACKEND_URL, MainApplication.urlKey)
        val texts = dialogTexts()
        // latest_app_version_name "5.0" is shown as "v.5.0", next to the published title and
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Please update", "This version is too old.", "v.5.0")))
    }

    @Test
    fun theSameVersionShowsNoUpdateDialog() {
        // With minimum and latest both 1, no update is due, so no dialog may appear.
        FirebaseRemoteConfig.publish("app_update", """{"cabo_key":"${BuildConfig.BACKEND_URL}","minimum_supported_version":1,
            "latest_app_version_code":1,"latest_app_version_name":"1.0"}""")
        AppHost.launch()
        assertTrue(dialogTexts().isEmpty())
    }

    @Test
    fun textSharedIntoTheAppIsKeptForTheNextMessage() {
        // An explicit ACTION_SEND intent to the splash activity, as the system sends it when text
        // is shared to the app.
        val share = Intent(Intent.ACTION_SEND).setClassName(BuildConfig.APPLICATION_ID, SplashActivity::class.java.name)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
        AppHost.launch(share)
        // The shared text is kept in MainApplication.shareText, ready for the next message.
        assertEquals("Look at this", MainApplication.shareText)
    }

    @Test
    fun anUnknownErrorOfAScreenIsShownAndReachesTheLogEndpoint() {
        AppHost.launch()
        // Choosing English and going on leads to the login screen, whose view model reports the
        // error.
        AppHost.tapText("English")
        AppHost.tap(R.id.btnNext, 3000)
        val login = AppHost.screen() as com.syvodor.cabo.view.login.LoginFragmentV2
        // Reports an error the app does not recognise: the message "token parse failed", the code
        // "77" and an email.
        login.viewModel.onUnknownError(com.syvodor.cabo.view.base.BaseViewModel.UnknownErrorCabo("token parse failed", "77", email = "ann@example.org"))
        // The extra time lets the app both show the error dialog and send the log to the backend.
        AppHost.settle(4000)

        assertTrue(dialogTexts().isNotEmpty())
        val logs = AppHost.backend().store().errorLogs().map { it.toString() }
        // The log line puts the code before the message, so code "77" and "token parse failed"
        // appear as "ErrorCode: 77 Message token parse failed".
        assertTrue(logs.toString(), logs.any { it.contains("ErrorCode: 77 Message token parse failed") })
    }
}
