/*
 * Exercises the settings tab and the pages reached from it under Robolectric. Each test registers
 * and logs in an account through AppHost, taps rows by their visible text, then checks the screen
 * shown, the settings repository, the backend store, the repository's logged-in user, started
 * intents, dialogs and toasts. Before every test the providers are installed and the app is put
 * online. tapRow scrolls a row into view before touching it, so rows below the visible area are
 * reached as by hand. Shared process state that a test changes, such as published remote config or
 * SMTP system properties, is undone in a finally block, so later tests do not see it.
 */
package com.syvodor.cabo.settings

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.credentials.SavedPasswords
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.view.home.settings.SettingsFragment
import com.syvodor.cabo.view.home.settings.profile.ProfileFragment
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment
import com.syvodor.cabo.view.language_selection.LanguageSelectionFragment
import com.syvodor.cabo.view.login.LoginFragmentV2
import com.syvodor.cabo.view.settings.AboutListFragment
import com.syvodor.cabo.view.settings.BlockedUsersFragment
import com.syvodor.cabo.view.settings.FeedbackFragment
import com.syvodor.cabo.view.settings.TermsAndConditionsFragment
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
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** The settings menu, own profile, edit profile, blocked users, about/invite/feedback, log out and delete. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** The app's process start (Firebase and the other providers), before the accounts a test registers. */
    @Before
    fun startProcess() {
        AppHost.installProviders()
        AppHost.online()
    }

    /** Scrolls the row showing this text into view, as a person would, and taps it. */
    private fun tapRow(text: String, settleMillis: Long = 1500) {
        // Walks the tree depth first and returns the first shown TextView whose whole text equals
        // text. The error lists the current screen and its visible texts.
        fun find(v: View): TextView? {
            if (v.isShown && v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val row = find(AppHost.current().window.decorView) ?: error("no \"$text\" on ${AppHost.screen()}: ${AppHost.visibleTexts()}")
        // With immediate set to true, scrolling parents are asked to bring the row's full bounds
        // on screen. Idling the looper lets that scroll apply before the touch.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.touch(row)
        AppHost.settle(settleMillis)
    }

    /** Logs a fresh account in and opens the settings tab; returns the account's email. */
    private fun openSettings(firstName: String): String {
        val email = AppHost.registerAccount(firstName)
        // registerAccount returns the new email, and startLoggedIn opens the app as that account.
        // The assertion message names the screen actually shown.
        AppHost.startLoggedIn(email)
        AppHost.tapText("Settings")
        assertTrue("${AppHost.screen()}", AppHost.screen() is SettingsFragment)
        return email
    }

    private fun back() {
        AppHost.current().onBackPressed()
        AppHost.settle(1500)
    }

    /**
     * getLoggedInUser is suspend, hence runBlocking; !! fails when no one is logged in.
     */
    private fun loggedUserId(): String = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser()!!.userID }

    private fun texts(dialog: Dialog): List<String> = AppHost.visibleTexts(dialog.window!!.decorView)

    /**
     * Clicks by id inside the dialog's own view tree, then settles 3 s by default.
     */
    private fun tapInDialog(dialog: Dialog, id: Int, settleMillis: Long = 3000) {
        dialog.findViewById<View>(id).performClick()
        AppHost.settle(settleMillis)
    }

    @Test
    fun settingsRowsOpenTheirPagesAndTheSwitchesAndUpdateCheckWork() {
        // Fine location is granted before login, so the share-location switch can start out on, as
        // asserted below.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        openSettings("Sera")

        tapRow("Privacy policy")
        assertTrue(AppHost.screen() is TermsAndConditionsFragment)
        // Both policy rows open TermsAndConditionsFragment and differ only in the pagename
        // argument, privacy or terms.
        assertEquals("privacy", AppHost.screen()!!.arguments?.getString("pagename"))
        back()
        tapRow("Terms and conditions")
        assertEquals("terms", AppHost.screen()!!.arguments?.getString("pagename"))
        back()
        tapRow("Profile")
        assertTrue(AppHost.screen() is ProfileFragment)
        back()
        tapRow("Blocked users")
        assertTrue(AppHost.screen() is BlockedUsersFragment)
        back()
        tapRow("Feedback")
        assertTrue(AppHost.screen() is FeedbackFragment)
        back()
        assertTrue(AppHost.screen() is SettingsFragment)

        val settings = AppHost.component().getSettingsRepository()
        // The biometric row flips the stored flag whichever way it started, and the switch view
        // must follow.
        val before = settings.isBiometricEnabled
        tapRow("Biometric login")
        assertEquals(!before, settings.isBiometricEnabled)
        assertEquals(!before, AppHost.view<android.widget.CompoundButton>(R.id.swBiometric).isChecked)

        // remember me: the login saved at login; off stops the offer, on saves it again
        assertTrue(AppHost.view<android.widget.CompoundButton>(R.id.swRememberMe).isChecked)
        tapRow("Remember me")
        // rememberMe is a string setting: "none" after turning it off, "true" after turning it on
        // again, with a 3 s settle for the save.
        assertEquals("none", settings.rememberMe)
        tapRow("Remember me", 3000)
        assertEquals("true", settings.rememberMe)

        // share location off: no more location pushes on resume
        assertTrue(AppHost.view<android.widget.CompoundButton>(R.id.swLocation).isChecked)
        tapRow("Share location")
        // MainActivity's isDenied must be true once sharing is off.
        assertTrue((AppHost.current() as com.syvodor.cabo.view.MainActivity).isDenied)

        // the update check on request: up to date, the dialog names the latest version
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.publish("app_update", """{"cabo_key":"${com.syvodor.cabo.BuildConfig.BACKEND_URL}",
            "minimum_supported_version":1,"latest_app_version_code":1,"latest_app_version_name":"1.0"}""")
        try {
            tapRow("Check for update")
            assertTrue(texts(ShadowDialog.getLatestDialog()).toString(), texts(ShadowDialog.getLatestDialog()).contains("v.1.0"))
        } finally {
            // Runs even when the check fails, so the published config does not reach other tests.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.resetPublished()
        }
    }

    @Test
    fun changePasswordChecksTheOldOneThenLogsOutAndTheNewOneLogsIn() {
        val email = openSettings("Cleo")
        // The id is kept to prove that the later login reaches the same account.
        val id = loggedUserId()
        tapRow("Change password")
        assertTrue("${AppHost.screen()}", AppHost.screen() is com.syvodor.cabo.view.login.change_password.ChangePasswordFragment)

        AppHost.type(R.id.etOldPassword, "wrongOld99")
        AppHost.type(R.id.etNewPassword, "newSecret56")
        AppHost.type(R.id.etConfirmPassword, "newSecret56")
        AppHost.tap(R.id.btnResetPassword, 3000)
        // A wrong old password puts the mismatch error on the old-password layout and keeps the
        // page open.
        assertEquals(AppHost.current().getString(R.string.error_old_password_not_matching),
            AppHost.view<com.google.android.material.textfield.TextInputLayout>(R.id.tilOldPassword).error?.toString())
        assertTrue("${AppHost.screen()}", AppHost.screen() is com.syvodor.cabo.view.login.change_password.ChangePasswordFragment)

        // Only the old password is retyped; the new ones stay from the first attempt. secret12 is
        // the password the accounts are logged in with elsewhere in these tests.
        AppHost.type(R.id.etOldPassword, "secret12")
        AppHost.tap(R.id.btnResetPassword, 5000)
        assertEquals(AppHost.current().getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast())
        // Saved passwords are keyed by strings starting with emailAddress=, the email and a slash.
        // Exactly one entry for this account must hold the new password.
        assertEquals(listOf("newSecret56"), SavedPasswords.saved().filterKeys { it.startsWith("emailAddress=$email/") }.values.toList())
        // A successful change logs out and lands on login.
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)
        assertFalse(AppHost.component().getSettingsRepository().isLoggedIn)

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "newSecret56")
        AppHost.tap(R.id.btnLogin, 6000)
        assertTrue(AppHost.component().getSettingsRepository().isLoggedIn)
        assertEquals(id, loggedUserId())
    }

    @Test
    fun ownProfileShowsTheUserAndChangingItsLanguageChangesTheApps() {
        val email = openSettings("Pia")
        tapRow("Profile")
        val shown = AppHost.visibleTexts()
        assertTrue(shown.toString(), shown.any { it.contains("Pia") })
        assertTrue(shown.toString(), shown.contains(email))
        assertTrue(shown.toString(), shown.any { it.contains("English") })

        // Choosing French must change both the stored primary language and the default Locale,
        // then return to the profile page.
        AppHost.tap(R.id.clLanguage)
        assertTrue(AppHost.screen() is LanguageSelectionFragment)
        AppHost.tapText("French")
        AppHost.tap(R.id.btnNext, 3000)

        assertTrue("${AppHost.screen()}", AppHost.screen() is ProfileFragment)
        assertTrue(AppHost.component().getSettingsRepository().primaryLanguage.startsWith("fr"))
        assertTrue(java.util.Locale.getDefault().toString().startsWith("fr"))
    }

    @Test
    fun editProfileSavesOnTheBackendAndRoomAndTellsOfAnInvalidPhone() {
        openSettings("Eda")
        tapRow("Profile")
        AppHost.tap(R.id.btnEditProfile, 3000)
        assertTrue(AppHost.screen() is EditProfileFragment)

        // an invalid phone is told and nothing is saved
        val phone = AppHost.view<com.github.pelrarex.phoneinputview.PhoneInputView>(R.id.eTPhoneNumber).textInput
        // 12 goes into the phone field's inner input. Update is refused, the page stays, and the
        // invalid-phone error sits on that input.
        phone.setText("12")
        AppHost.settle(300)
        AppHost.tap(R.id.btnUpdateProfile, 3000)
        assertTrue(AppHost.screen() is EditProfileFragment)
        assertEquals(AppHost.current().getString(R.string.invalid_phone_number), phone.error?.toString())

        // A valid number without country code, plus new names, must now save.
        phone.setText("2015550123")
        AppHost.type(R.id.etFirstName, "Edith")
        AppHost.type(R.id.etSecondName, "Newname")
        AppHost.tap(R.id.btnUpdateProfile, 5000)

        // Both the backend record and the repository's logged-in user must carry the new names.
        val id = loggedUserId()
        val onServer = AppHost.backend().store().user(id)!!
        assertEquals("Edith", onServer["firstName"])
        assertEquals("Newname", onServer["lastName"])
        val local = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser()!! }
        assertEquals("Edith", local.firstName)
        assertEquals("Newname", local.lastName)
        // showedToast matches any toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast(AppHost.current().getString(R.string.update_profile_success)))
        assertTrue(AppHost.screen() is ProfileFragment)
    }

    /** Opens a date-of-birth dropdown and taps the entry showing this text. */
    private fun pick(tilId: Int, text: String) {
        val field = AppHost.view<com.google.android.material.textfield.TextInputLayout>(tilId).editText as android.widget.AutoCompleteTextView
        // The position is that of the entry whose toString equals text, for example March in the
        // month list; first throws if there is none.
        val at = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == text }
        field.showDropDown()
        field.listSelection = at
        shadowOf(Looper.getMainLooper()).idle()
        // The dropdown is shown and the position selected, then the latest list popup clicks that
        // item, as a tap in the list would.
        org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(at)
        AppHost.settle(300)
    }

    private fun openEditProfile() {
        // Starts from the Settings tab, so it works after a fresh launch too.
        AppHost.tapText("Settings")
        tapRow("Profile")
        AppHost.tap(R.id.btnEditProfile, 3000)
        assertTrue(AppHost.screen() is EditProfileFragment)
    }

    @Test
    fun editProfileSavesBirthDateGenderPrivacyAndAPhotoAndShowsThemAfterARestart() {
        val email = AppHost.registerAccount("Bea")
        AppHost.startLoggedIn(email)
        openEditProfile()
        pick(R.id.tilMonth, "March")
        pick(R.id.tilDate, "7")
        pick(R.id.tilYear, "1990")
        // the gender buttons are wide enough to touch
        assertTrue(AppHost.view<View>(R.id.male).width > 0)
        AppHost.touch(AppHost.view(R.id.female))
        AppHost.settle(300)
        // One tap on each private checkbox; afterwards the server must hold "false" for both
        // flags.
        AppHost.tap(R.id.cbDobPrivate, 300)
        AppHost.tap(R.id.cbGenderPrivate, 300)
        AppHost.tap(R.id.tvChangePhoto)
        AppHost.tap(R.id.roundedBg)
        AppHost.fragments().filterIsInstance<com.syvodor.cabo.view.add_profile_picture.UploadOptionsBottomSheet>().last()
            .requireView().findViewById<View>(R.id.txtUploadGallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(AppHost.current()).nextStartedActivityForResult.intent
        shadowOf(AppHost.current()).nextStartedActivity
        val photo = android.net.Uri.parse("content://media/external/images/media/43")
        val jpeg = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        shadowOf(AppHost.current().contentResolver).registerInputStreamSupplier(photo) { java.io.ByteArrayInputStream(jpeg) }
        shadowOf(AppHost.current()).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().setData(photo))
        AppHost.settle(1000)
        AppHost.tap(R.id.btnUpload, 3000)
        // After the upload the app stays on edit profile, and Update then saves everything
        // together.
        assertTrue("${AppHost.screen()}", AppHost.screen() is EditProfileFragment)
        AppHost.tap(R.id.btnUpdateProfile, 5000)

        val onServer = AppHost.backend().store().user(loggedUserId())!!
        // The date is stored as month/day/year without padding, so March 7 1990 gives 3/7/1990.
        // Gender is stored as female and the private flags as strings.
        assertEquals(listOf("3/7/1990", "female", "false", "false"),
            listOf(onServer["dateOfBirth"], onServer["gender"], onServer["isDOBPrivate"], onServer["isGenderPrivate"]))
        assertTrue(AppHost.backend().store().image(onServer["imageName"]!!)!!.isNotEmpty())

        // the restart asks for the location permission (app events), which this person had allowed
        shadowOf(AppHost.current().application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The relaunch makes the values come back from storage, not from the earlier views.
        AppHost.launch()
        openEditProfile()
        // the stored birth date is filled in half a second after the lists load, on a worker thread
        repeat(20) { if (AppHost.view<TextView>(R.id.tvMonth).text.isEmpty()) AppHost.settle(500) }
        assertEquals(listOf("March", "7", "1990"), listOf(R.id.tvMonth, R.id.tvDate, R.id.tvYear).map { AppHost.view<TextView>(it).text.toString() })
        assertTrue(AppHost.view<com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageButton>(R.id.female).isChecked)
        assertFalse(AppHost.view<android.widget.CompoundButton>(R.id.cbDobPrivate).isChecked)
        assertFalse(AppHost.view<android.widget.CompoundButton>(R.id.cbGenderPrivate).isChecked)
        assertEquals(View.VISIBLE, AppHost.view<View>(R.id.ivDeletePhoto).visibility)
    }

    @Test
    fun aBlockedUserIsListedAndUnblockRemovesIt() {
        val otherEmail = AppHost.registerAccount("Bloc")
        openSettings("Uma")
        val me = loggedUserId()
        val store = AppHost.backend().store()
        // The other account's id is searched from 1001 up to the logged-in id, since Bloc
        // registered before Uma; first throws if no record has that email.
        val other = (1001..me.toLong()).map { it.toString() }.first { store.user(it)?.get("emailAddress") == otherEmail }
        val repository = AppHost.component().getCaboRepository()
        // blocked elsewhere in the app (chat detail / friend profile): set up through the repository
        runBlocking { repository.blockUnblockUser(BlockUserGetRequest().apply { userID = me; friendID = other; status = "2" }) }

        tapRow("Blocked users", 3000)
        assertTrue(AppHost.screen() is BlockedUsersFragment)
        // the row's headline is the name, the language below it
        val row = AppHost.visibleTexts(AppHost.view<androidx.recyclerview.widget.RecyclerView>(R.id.blockedUsersRecyclerView).getChildAt(0))
        assertEquals(listOf("Bloc", "English"), row.take(2))

        // Unblock must remove the row and show the success toast, and the repository's blocked
        // list must come back null or empty.
        AppHost.tapText("Unblock", 3000)
        assertFalse(AppHost.visibleTexts().toString(), AppHost.visibleTexts().contains("Bloc"))
        assertEquals(AppHost.current().getString(R.string.unblock_success), ShadowToast.getTextOfLatestToast())
        val stillBlocked = runBlocking { repository.fetchBlockedFriendList(FriendListFetchGetRequest().apply { userID = me }) }
        assertTrue(stillBlocked.data!!.data!!.friends.isNullOrEmpty())
    }

    @Test
    fun aboutShowsTheVersionAndInviteOpensTheShareSheet() {
        openSettings("Abe")
        tapRow("Profile")
        AppHost.tap(R.id.ivCabo)
        assertTrue("${AppHost.screen()}", AppHost.screen() is AboutListFragment)
        // The versionName from the package manager is what the About page must show.
        val version = AppHost.current().packageManager.getPackageInfo(AppHost.current().packageName, 0).versionName
        val shown = AppHost.visibleTexts()
        assertTrue(shown.toString(), shown.contains("Version: $version"))
        assertTrue(shown.toString(), shown.contains("Invite a friend"))

        // Invite must start a chooser wrapping a send intent.
        AppHost.view<View>(R.id.inviteAFriend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(AppHost.current()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        assertEquals(Intent.ACTION_SEND, (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    @Test
    fun feedbackFromTheAccountLoggedInNowReachesTheMailServerAndAnEmptyMessageIsRefused() {
        // ServerSocket(0) takes a free port and closes at once, so GreenMail can bind to it.
        val port = ServerSocket(0).use { it.localPort }
        // GreenMail serves SMTP on loopback. The two system properties point the app's mail
        // sending at it and are cleared in finally.
        val mail = GreenMail(ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        mail.start()
        mail.setUser("noreply@mail.example", "noreply@mail.example", "YOUR_SMTP_PASSWORD")
        System.setProperty("maildroidx.smtp.host", "127.0.0.1")
        System.setProperty("maildroidx.smtp.port", port.toString())
        try {
            // another account used the phone before: Fen logs in after Gus logs out
            val email = AppHost.registerAccount("Fen")
            openSettings("Gus")
            AppHost.logOut()
            AppHost.type(R.id.emailET, email)
            AppHost.type(R.id.passwordET, "secret12")
            AppHost.tap(R.id.btnLogin, 6000)
            AppHost.tapText("Settings")
            tapRow("Feedback")
            val fragment = AppHost.screen() as FeedbackFragment

            // The category list opens in a separate popup window, so popupList finds it. The first
            // item is clicked, and selectedCategory must be non-empty.
            AppHost.tap(R.id.llCategorySelect)
            val list = popupList()
            list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0))
            AppHost.settle(500)
            val category = fragment.selectedCategory
            assertTrue(category.isNotEmpty())

            // no message: refused
            AppHost.tap(R.id.feedbackSend)
            // An empty message gets the feedback_type toast, and no mail reaches the server.
            assertEquals(AppHost.current().getString(R.string.feedback_type), ShadowToast.getTextOfLatestToast())
            assertEquals(0, mail.receivedMessages.size)

            // The text is set directly on the binding's message field.
            fragment.binding!!.etMessage!!.setText("The translations are great")
            AppHost.tap(R.id.feedbackSend, 1000)
            // Waits up to 15 s for exactly one message to arrive.
            assertTrue(mail.waitForIncomingEmail(15000, 1))
            AppHost.settle(1500)
            val message = mail.receivedMessages.single()
            // The subject is the fixed prefix followed by the chosen category.
            assertEquals("Cabo Feedback Android: $category", message.subject)
            val body = com.icegreen.greenmail.util.GreenMailUtil.getBody(message)
            assertTrue(body, body.contains("The translations are great") && body.contains(email))
            assertEquals(AppHost.current().getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast())
        } finally {
            mail.stop()
            System.clearProperty("maildroidx.smtp.host")
            System.clearProperty("maildroidx.smtp.port")
        }
    }

    /** The list of the popup window showing over the activity (a separate window). */
    private fun popupList(): ListView {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // WindowManagerGlobal keeps the root view of every window, the popup's included, in its
        // private mViews list, which is read by reflection.
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val roots = field.get(instance) as List<View>
        fun find(v: View): ListView? {
            if (v is ListView) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Roots are searched newest first, so the most recently added window's ListView wins;
        // firstNotNullOf throws if no root has one.
        return roots.asReversed().firstNotNullOf { find(it) }
    }

    @Test
    fun logOutReturnsToLoginAndDeleteIsRecordedAndTheNextLoginOffersTheRevert() {
        val email = openSettings("Lou")
        val id = loggedUserId()
        // Log out asks for confirmation; yes returns to login with isLoggedIn cleared.
        tapRow("Log out")
        tapInDialog(ShadowDialog.getLatestDialog(), R.id.dialog_yes)
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)
        assertFalse(AppHost.component().getSettingsRepository().isLoggedIn)

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        AppHost.tapText("Settings")
        tapRow("Delete account")
        // Delete asks for confirmation; yes returns to login, and the backend must record a
        // deletion for this user id.
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(texts(ask).toString(), texts(ask).contains("Delete your account?"))
        tapInDialog(ask, R.id.dialog_yes, 4000)
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)
        assertTrue(AppHost.backend().store().deletions().any { it["userid"] == id })

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        // Logging in again with the deleted account must bring up the dialog about the pending
        // deletion.
        val revert = ShadowDialog.getLatestDialog()
        assertTrue(revert.isShowing)
        assertTrue(texts(revert).toString(), texts(revert).contains("Account deletion pending"))
    }
}
