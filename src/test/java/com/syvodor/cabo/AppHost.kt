/*
 * Test harness for Robolectric end-to-end runs. launch prepares the process once (local backend
 * server, the manifest's content providers, an internet capability), starts the launcher activity,
 * and then settle advances the main looper while starting any activity of the app's own package
 * that the newest one asked for. Activity controllers are kept in start order, so current() is the
 * newest, and relaunch or a CLEAR_TASK intent tears them all down. Some helpers act like a user
 * (tapping, typing, logging in and out, answering Google sign-in); others set up data through the
 * app's Hilt component and repositories.
 */
package com.syvodor.cabo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.BackendServer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * The host's part of a run, as Android would do it: the backend stand-in on this machine, the launcher
 * activity from the manifest, the activities the app starts, the main looper's time.
 */
object AppHost {
    /**
     * Created lazily by backend() and reused by every later test in the same JVM.
     */
    private var server: BackendServer? = null
    /**
     * Every activity started through start(), oldest first; current() reads the last one.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The backend stand-in, at the address BuildConfig points the app at; one per test JVM. */
    fun backend(): BackendServer = server ?: BackendServer.start(URI(BuildConfig.BACKEND_URL).port).also { server = it }

    /** Creates the content providers the manifest declares, as Android does when the process starts. */
    private var providersOf: android.app.Application? = null

    /**
     * Runs once per Application instance: a new instance, which Robolectric gives each test,
     * installs the providers again, while the same instance returns early.
     */
    fun installProviders() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (providersOf === app) return
        providersOf = app
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
        // Providers with a higher initOrder are created first, as the platform orders them; a
        // manifest with no providers gives a null list, and nothing is created.
        info.providers?.sortedByDescending { it.initOrder }?.forEach {
            // Class.forName throws if a declared provider class is missing from the test
            // classpath.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
    }

    /** The phone is online, as a person's phone would be (Robolectric's default network has no internet). */
    fun online() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // The new capabilities hold only NET_CAPABILITY_INTERNET, so any check for another
        // capability still fails.
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts the launcher activity the manifest names and follows the activities the app starts. */
    fun launch(intent: Intent? = null): Activity {
        // The server and the providers come before the first activity is built, so its startup
        // finds them ready.
        backend()
        installProviders()
        online()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The !! throws if the manifest declares no launcher activity.
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        settle()
        // Returns the newest activity after settling, which may be one the launcher started rather
        // than the launcher itself.
        return current()
    }

    /** The app's next start: the activities showing are closed, as when a person leaves the app, then the launcher starts. */
    fun relaunch(): Activity {
        // Each activity goes through pause, stop and destroy in that order; clearing the list lets
        // launch start a fresh stack.
        controllers.forEach { it.pause().stop().destroy() }
        controllers.clear()
        return launch()
    }

    private fun start(intent: Intent) {
        // Requires an explicit component; an implicit intent throws on the !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() drives create, start, postCreate, resume and visible, so the activity is showing
        // when this returns.
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Lets the main looper run for the given time (and the app's other threads a share of it in real time), starting each activity the app asks for. */
    fun settle(millis: Long = 3000) {
        // Worked example: settle(600) runs three rounds of 250, 250 and 100 ms of looper time,
        // with left going 600, 350, 100 and then -150.
        var left = millis
        do {
            // Advances the paused main looper's clock, running the messages and delayed posts that
            // fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 250)))
            // the app's background work (network, database) runs on real threads: give it real time too
            Thread.sleep(40)
            left -= 250
            // only the app's own activities are started here; other intents (a picker, the store) stay for the test to read
            val shadow = controllers.lastOrNull()?.get()?.let { shadowOf(it) }
            val next = shadow?.peekNextStartedActivity()
            // Peeking first leaves an intent from another package in the queue, and only the app's
            // own intent is consumed; at most one activity starts per round.
            val started = if (next?.component?.packageName == BuildConfig.APPLICATION_ID) shadow.nextStartedActivity else null
            if (started != null) {
                // A CLEAR_TASK intent destroys every tracked activity before the new one starts,
                // as a task reset would.
                if (started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.pause().stop().destroy() }.also { controllers.clear() }
                start(started)
            }
        } while (left > 0)
        // The final idle runs whatever is due at the current clock time without moving the clock
        // further.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws NoSuchElementException if no activity has been started.
     */
    fun current(): Activity = controllers.last().get()

    /** The innermost screen showing. */
    fun screen(): Fragment? = fragments().lastOrNull { it !is androidx.navigation.fragment.NavHostFragment }

    /**
     * Searches only the current activity's view tree; the error names the missing id's resource
     * entry and the fragment showing.
     */
    fun <T : View> view(id: Int): T = current().findViewById<T>(id) ?: error("no view ${current().resources.getResourceEntryName(id)} on ${screen()}")

    /** Taps a view that shows, as a person would, then lets the app react. */
    fun tap(id: Int, settleMillis: Long = 1500) {
        val v = view<View>(id)
        // Refuses hidden or unmeasured views, where performClick would otherwise act on something
        // a person could not reach.
        check(v.isShown && v.width > 0) { "${current().resources.getResourceEntryName(id)} doesn't show on ${screen()}" }
        // performClick calls the click listener directly and skips touch dispatch, unlike tapText,
        // which goes through touch().
        v.performClick()
        settle(settleMillis)
    }

    /** Taps the first view showing this text. */
    fun tapText(text: String, settleMillis: Long = 1500) {
        // Depth-first in pre-order from the decor view; the first exact, case-sensitive match of
        // the whole text wins.
        fun find(v: View): View? {
            if (v.isShown && v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val target = find(current().window.decorView) ?: error("no \"$text\" on ${screen()}: ${visibleTexts()}")
        // A real touch sequence goes through the window, so touch handling and hit-testing take
        // part as they would on a device.
        touch(target)
        settle(settleMillis)
    }

    /** A finger down and up on the middle of the view, through the activity's window. */
    fun touch(view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // Example: a 200x80 view whose window position is (100, 400) is touched at (200, 440).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Both events share the down time t, and the up event comes 50 ms later, which makes a
        // short tap rather than a long press.
        val t = android.os.SystemClock.uptimeMillis()
        current().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        current().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    fun type(id: Int, text: String) {
        // Setting the whole text at once fires text watchers with the full string, not once per
        // keystroke; idling then runs the work they posted.
        view<TextView>(id).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's Dagger component, for the state a test sets up beside the steps it takes. */
    fun component(): DaggerMainApplication_HiltComponents_ApplicationC =
        ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as DaggerMainApplication_HiltComponents_ApplicationC

    /**
     * A person's way in: start the app, choose English if asked, log in with email and password on the
     * login screen, and wait for home. Returns the account's email.
     */
    fun startLoggedIn(email: String, password: String = "secret12"): Activity {
        launch()
        // The email and password are typed only after the language step, if that screen is
        // showing.
        if (screen() is com.syvodor.cabo.view.language_selection.LanguageSelectionFragment) {
            tapText("English")
            tap(R.id.btnNext, 3000)
        }
        type(R.id.emailET, email)
        type(R.id.passwordET, password)
        // The 6000 ms settle gives the login request and the move to home time to finish.
        tap(R.id.btnLogin, 6000)
        return current()
    }

    /** Registers an account on the backend stand-in through the app's repository; returns its email. */
    fun registerAccount(firstName: String, password: String = "secret12", language: String = "en-US"): String = kotlinx.coroutines.runBlocking {
        // The first 8 characters of a random UUID make each email unique, so repeated runs against
        // one server do not collide.
        val email = "${firstName.lowercase()}.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        val data = com.syvodor.cabo.data.entities.register_user.RegistrationData().apply {
            this.firstName = firstName; lastName = "Test"; emailAddress = email; this.password = password; confirmPassword = password
            screenName = firstName.lowercase() + java.util.UUID.randomUUID().toString().take(6)
            // The phone number gets a random four-digit ending from 1000..9999, and the screen
            // name a random six-character suffix.
            phoneNumber = "+1201555" + (1000..9999).random(); primaryLanguage = language; gender = "female"; isPhoneNumberVerified = "1"
            chatsdkEmail = email; chatsdkPassword = password
        }
        backend()
        installProviders()
        // Registers directly through the repository, skipping the sign-up screens.
        val registered = component().getCaboRepository().registerUser(data)
        // The cast to Success throws if the server rejects the registration, which fails the test
        // during setup.
        val userId = (registered as com.syvodor.cabo.data.remote.network.NetworkResponse.Success).body.data!!.user!!.userID
        // the chat account the app's sign-up makes beside it
        component().getChatRepository().registerUser(com.syvodor.cabo.data.entities.User(userID = userId, emailAddress = email,
            password = password, firstName = firstName, lastName = "Test", primaryLanguage = language, screenName = data.screenName,
            phoneNumber = data.phoneNumber, chatsdkEmail = email, chatsdkPassword = password), "1")
        // The short settle lets the chat sign-up's work run before ChatSDK.currentUser() is read
        // on the next line.
        settle(500)
        // Links the backend account to the chat user's entity id.
        component().getCaboRepository().updateChatID(com.syvodor.cabo.data.model.ChatIdUpdateGetRequest(userId, sdk.chat.core.session.ChatSDK.currentUser().entityID))
        email
    }

    /** The backend id of a registered account, looked up by its email as the app's search does. */
    fun userIdOf(email: String): String = kotlinx.coroutines.runBlocking {
        // single() throws if the search returns no account or more than one.
        component().getCaboRepository().searchUserApi(com.syvodor.cabo.view.home.friendlist.SearchContactData(email, "0", "10", ""))
            .data!!.data!!.single().userID.toString()
    }

    /** Another person's phone writes a message (read by its sender) into a thread, as the chat service delivers it. */
    fun messageFrom(fromChatId: String, threadId: String, text: String, settleMillis: Long = 2000) {
        // One timestamp serves both the message date and the read-receipt date.
        val now = System.currentTimeMillis()
        // push() adds a child with a new unique key under the thread's messages, so each call
        // writes a separate message.
        sdk.chat.firebase.adapter.FirebasePaths.threadRef(threadId).child("messages").push().setValue(mapOf("from" to fromChatId,
            "date" to now, "type" to 0, "meta" to mapOf("text" to text),
            "read" to mapOf(fromChatId to mapOf("status" to sdk.chat.core.types.ReadStatus.Read, "date" to now))))
        settle(settleMillis)
    }

    /** Settings, "Log out", yes: back on the login screen. */
    fun logOut() {
        // Relies on the texts and ids of the home and settings screens; the 500 ms settle gives
        // the confirmation dialog time to appear.
        tapText("Settings")
        tap(R.id.logout, 500)
        // Answers the newest dialog Robolectric recorded by clicking its yes button directly.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_yes).performClick()
        settle(3000)
    }

    /**
     * Taps the Google button and plays Google's account picker (SignInHubActivity and Play services, which can't
     * run here): answers the sign-in it started with this account, kept as the signed-in one as the picker does.
     * The account is built and kept through play-services-auth 20.7.0's own (obfuscated) factory and store.
     */
    fun chooseGoogleAccount(email: String, name: String, id: String = "g-" + email.substringBefore('@')) {
        // Clicks directly instead of through tap(), because settle() would consume the queued
        // sign-in intent that the lines below need.
        view<View>(R.id.btnGoogleSignUp).performClick()
        val shadow = shadowOf(current())
        // the sign-out before it ends on a Play services thread; not settle(), which would start the hub itself
        repeat(50) { if (shadow.peekNextStartedActivity() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(100) } }
        val signIn = shadow.nextStartedActivity
        // Fails the test if the button started anything other than SignInHubActivity.
        org.junit.Assert.assertEquals(SignInHubActivity::class.java.name, signIn?.component?.className)
        // The expiry is in epoch seconds, one hour from now. The name splits at its first space,
        // so "First Last" gives "First" and "Last", and a one-word name fills both parts.
        val account = GoogleSignInAccount.zaa(id, null, email, name, name.substringBefore(' '), name.substringAfter(' '), null,
            System.currentTimeMillis() / 1000 + 3600, id, setOf(Scope("https://www.googleapis.com/auth/drive.file")))
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(current()).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        // Delivers RESULT_OK for the recorded sign-in intent, so the request code it was started
        // with reaches onActivityResult, and idling then lets the login begin.
        shadow.receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The fragments showing in the activity, innermost last. */
    fun fragments(activity: Activity = current()): List<Fragment> {
        // Depth-first: each visible fragment is followed by its own visible children, so the
        // innermost comes last, and the children of hidden fragments are skipped.
        val out = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) {
            list.filter { it.isVisible }.forEach { out += it; walk(it.childFragmentManager.fragments) }
        }
        // A non-FragmentActivity gives an empty list.
        if (activity is FragmentActivity) walk(activity.supportFragmentManager.fragments)
        return out
    }

    /** The texts a person sees on the screen. */
    fun visibleTexts(root: View = current().window.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view stops the walk for its whole subtree, and blank texts are left out.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Writes a picture of the screen under target/screens. */
    fun screenshot(name: String, activity: Activity = current()): File {
        val root = activity.window.decorView
        // Width and height are at least 1, because createBitmap throws on a zero size before
        // layout.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and a second screenshot with the same
        // name overwrites the first.
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
