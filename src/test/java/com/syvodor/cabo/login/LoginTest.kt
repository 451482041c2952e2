/*
 * Robolectric tests that start the app through AppHost and drive its login paths as a user would:
 * email, phone, Google and Apple sign-in, picking among profiles, forgotten and temporary
 * passwords, reverting a deleted account, saved passwords, the biometric gate, language choice and
 * a Drive backup. Each test registers its own accounts with random email and phone suffixes, so
 * runs do not collide in the backend store. Assertions check the shown fragments and dialogs, the
 * settings repository, the repository's logged-in user and the records AppHost's backend store
 * keeps. The helpers at the end open the login screen, check a finished login, touch text in
 * dialogs and register accounts.
 */
package com.syvodor.cabo.login

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.DeleteUserData
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.view.home.HomeFragment
import com.syvodor.cabo.view.language_selection.LanguageSelectionFragment
import com.syvodor.cabo.view.login.LoginFragmentV2
import com.syvodor.cabo.view.login.ProfileSelectionFragment
import com.syvodor.cabo.view.login.forgot_password.ForgotPasswordFragment
import com.syvodor.cabo.view.login.forgot_password.reset_password.ResetPasswordFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.hardware.biometrics.BiometricPrompt
import androidx.credentials.SavedPasswords
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import standin.drive.DriveServer

/** The login screen and the password screens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Runs before every test.
     */
    @Before
    fun providers() = AppHost.installProviders()

    @Test
    fun emailLoginTellsEmptyFieldAndWrongPasswordThenOpensHome() {
        val email = AppHost.registerAccount("Lena")
        openLogin()

        // Only the password is typed, so the empty email field must show the required error on its
        // layout.
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin)
        assertEquals(text(R.string.error_field_required), AppHost.view<TextInputLayout>(R.id.emailTil).error?.toString())

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "wrongpass1")
        AppHost.tap(R.id.btnLogin, 4000)
        // The assertion message lists the dialog's texts, so a failure shows what was shown
        // instead.
        assertTrue(dialogTexts().toString(), dialogTexts().contains(text(R.string.error_8)))
        // Dismissed so that later dialogTexts calls, which read only the latest showing dialog, do
        // not find this one.
        ShadowDialog.getLatestDialog().dismiss()

        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        assertLoggedIn(email)
    }

    @Test
    fun aFailedLoginAsAnotherAccountKeepsTheStoredAccountsContacts() {
        val friend = AppHost.registerAccount("Fay")
        val other = AppHost.registerAccount("Oto")
        val email = AppHost.registerAccount("Mel")
        AppHost.startLoggedIn(email)
        val repo = AppHost.component().getCaboRepository()
        // Makes Fay Mel's friend directly through the repository, without going through the UI.
        runBlocking { repo.updateFriendList(FriendListUpdateGetRequest(repo.getLoggedInUser()!!.userID, listOf(FriendUpdateGetRequest(AppHost.userIdOf(friend))), "2")) }
        AppHost.tapText("Contacts", 4000)
        // A local function that queries again on every call, so the final assertion sees the local
        // friends after the failed login.
        fun stored() = runBlocking { repo.getAllFriends() }.map { it.firstName }
        assertTrue(stored().toString(), "Fay" in stored())

        // The fragment clears data only after a successful login, so a wrong password as Oto must
        // leave Mel's stored friends in place.
        AppHost.logOut()
        AppHost.type(R.id.emailET, other)
        AppHost.type(R.id.passwordET, "wrongpass1")
        AppHost.tap(R.id.btnLogin, 4000)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(text(R.string.error_8)))
        assertTrue(stored().toString(), "Fay" in stored())
    }

    @Test
    fun phoneNumberLoginOpensHome() {
        // A random four-digit suffix, for example +12015543817, keeps the phone unique for each
        // run.
        val phone = "+1201554" + (1000..9999).random()
        val (email, _) = register("Paul", phone)
        openLogin()

        AppHost.tap(R.id.usePhoneTextView)
        val login = AppHost.screen() as LoginFragmentV2
        // The phone field is nested inside a custom view, so its inner text view is set directly
        // instead of through AppHost.type by id.
        login.binding!!.editTextPhoneNumber.editTextView.setText(phone)
        AppHost.settle(300)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        assertLoggedIn(email)
    }

    @Test
    fun newGoogleAccountSignsUpAndLogsIn() {
        // Eight characters of a random UUID keep the email unused, so the Google account is new.
        val email = "gina.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        openLogin()

        AppHost.chooseGoogleAccount(email, "Gina Google")
        AppHost.settle(8000)

        // a new account has no phone number yet: the phone verification follows the login
        assertTrue("${AppHost.fragments()} ${dialogTexts()}",
            AppHost.fragments().any { it is com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment })
        val user = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!
        assertEquals(email, user.emailAddress)
        val stored = AppHost.backend().store().user(user.userID)
        // The backend record must carry the register mode and the chat account's id, which shows
        // that sign-up linked the new account to the chat session.
        assertEquals("2", stored["RegisterMode"])
        assertEquals(sdk.chat.core.session.ChatSDK.core().currentUser().entityID, stored["chatID"])
        assertTrue(AppHost.component().getSettingsRepository().isLoggedIn)
    }

    @Test
    fun newAppleAccountSignsUpAndIsAskedForItsPhone() {
        val email = "apple.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        // The Apple account must exist in the test OAuth provider before the sign-in button is
        // tapped.
        com.google.firebase.auth.OAuthProvider.addAccountForTesting("apple.com", "sub-" + email, email, "Ada Apple")
        openLogin()

        AppHost.tap(R.id.btnAppleSignUp, 8000)

        // a new account has no phone number yet: the phone verification follows the login
        assertTrue("${AppHost.fragments()} ${dialogTexts()}",
            AppHost.fragments().any { it is com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment })
        assertTrue(AppHost.component().getSettingsRepository().isLoggedIn)
        val user = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!
        assertEquals(email, user.emailAddress)
        // Checked on the local user here, while the Google test checks its mode on the backend
        // record.
        assertEquals("4", user.registerMode)
    }

    @Test
    fun twoProfilesOfOneLoginArePickedFrom() {
        val phone = "+1201556" + (1000..9999).random()
        // Both accounts share one phone and the default password, so one phone login matches two
        // profiles.
        register("Mia", phone)
        val (email, screenName) = register("Noah", phone)
        openLogin()

        AppHost.tap(R.id.usePhoneTextView)
        (AppHost.screen() as LoginFragmentV2).binding!!.editTextPhoneNumber.editTextView.setText(phone)
        AppHost.settle(300)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 5000)
        // Two matching profiles lead to the picker instead of home.
        assertTrue("${AppHost.screen()}", AppHost.screen() is ProfileSelectionFragment)

        // Picking Noah's screen name must log in as Noah's email, not Mia's.
        AppHost.tapText(screenName, 6000)
        assertLoggedIn(email)
    }

    @Test
    fun forgotPasswordRequestsAResetMail() {
        val email = AppHost.registerAccount("Olga")
        openLogin()

        AppHost.tap(R.id.tvForgotPassword)
        val forgot = AppHost.screen() as ForgotPasswordFragment
        forgot.binding!!.etEmail.setText(email)
        // Sent as a touch on the bound button instead of a tap by id.
        AppHost.touch(forgot.binding!!.btnContinue)
        AppHost.settle(4000)

        val requests = AppHost.backend().store().resetRequests().filter { it["emailAddress"] == email }
        // Exactly one reset request for this email; a second request would mean the screen sent it
        // twice.
        assertEquals(1, requests.size)
        assertTrue(dialogTexts().toString(), dialogTexts().any { email in it })
    }

    @Test
    fun temporaryPasswordLeadsToNewPasswordThenLogin() {
        val email = AppHost.registerAccount("Tara")
        // The reset is started through the repository so the test can read the temporary password
        // from the backend store.
        runBlocking { AppHost.component().getCaboRepository().performForgotPassword(email) }
        // last picks the newest request for this email.
        val temporary = AppHost.backend().store().resetRequests().last { it["emailAddress"] == email }["temporaryPassword"] as String
        openLogin()

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, temporary)
        AppHost.tap(R.id.btnLogin, 5000)
        // A temporary password leads to the new-password screen instead of home.
        assertTrue("${AppHost.screen()}", AppHost.screen() is ResetPasswordFragment)

        AppHost.type(R.id.etNewPassword, "newSecret34")
        AppHost.type(R.id.etConfirmPassword, "newSecret34")
        AppHost.tap(R.id.btnContinue, 5000)
        // After the password is changed, the app returns to the login screen, where the new
        // password must then work.
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "newSecret34")
        AppHost.tap(R.id.btnLogin, 6000)
        assertLoggedIn(email)
    }

    @Test
    fun deletedAccountIsRevertedOnLogin() {
        // register3 is used because the deletion needs the user id.
        val (email, _, userId) = register3("Dora", "+1201557" + (1000..9999).random())
        runBlocking { AppHost.component().getCaboRepository().deleteUser(DeleteUserData().apply { userid = userId; userName = "Dora" }) }
        openLogin()

        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 4000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Confirms the dialog that a login to a deleted account shows.
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        AppHost.settle(6000)

        // single also requires exactly one deletion record for this user, and that record must be
        // marked as reverted.
        assertTrue(AppHost.backend().store().deletions().single { it["userid"] == userId }.containsKey("revertedAt"))
        assertLoggedIn(email)
    }

    @Test
    fun savedPasswordIsOfferedRememberedAndDeletedWhenAnotherAccountLogsIn() {
        val email = AppHost.registerAccount("Sava")
        val other = AppHost.registerAccount("Otto")
        val settings = AppHost.component().getSettingsRepository()
        fun savedFor(who: String) = SavedPasswords.saved().filterKeys { it.startsWith("emailAddress=$who/") }.values.toList()

        // typed by hand: home saves it with the password manager
        AppHost.startLoggedIn(email)
        assertEquals(listOf("secret12"), savedFor(email))
        assertEquals("true", settings.rememberMe)

        // the next login offers it; picked, it logs in and remember me holds
        logOutAndPickSaved(email)
        AppHost.tap(R.id.btnLogin, 6000)
        assertLoggedIn(email)
        assertEquals("true", settings.rememberMe)

        // picked, but another account logs in: the offered one is deleted
        logOutAndPickSaved(email)
        AppHost.type(R.id.emailET, other)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        assertLoggedIn(other)
        // Logging in as Otto after picking Sava's entry removes Sava's saved password and saves
        // Otto's.
        assertEquals(emptyList<String>(), savedFor(email))
        assertEquals(listOf("secret12"), savedFor(other))
    }

    /** Logs out from settings; the login screen's email field offers the saved password and its email is picked. */
    private fun logOutAndPickSaved(email: String) {
        AppHost.logOut()
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)
        // Focusing the email field is what brings up the offer, which the test reads as the latest
        // dialog.
        AppHost.view<View>(R.id.emailET).requestFocus()
        AppHost.settle(1000)
        val offer = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // A real touch on the row selects it, and the positive button then confirms the choice.
        touchText(offer, "Email Address: $email")
        AppHost.settle(300)
        offer.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(500)
        assertEquals(email, AppHost.view<TextView>(R.id.emailET).text.toString())
        assertEquals("secret12", AppHost.view<TextView>(R.id.passwordET).text.toString())
    }

    @Test
    fun biometricCheckGatesTheLogin() {
        val email = AppHost.registerAccount("Bria")
        // Both the app's biometric flag and a secure keyguard are set before the login screen
        // opens.
        AppHost.component().getSettingsRepository().isBiometricEnabled = true
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setIsDeviceSecure(true)

        // refused: the typed account is wiped and the login screen stays
        openLogin()
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        // No login tap follows the typing; the prompt is already running when the test answers it.
        AppHost.settle(1000)
        // A lockout error must clear both fields and leave the login screen showing.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        AppHost.settle(1000)
        assertEquals("", AppHost.view<TextView>(R.id.emailET).text.toString())
        assertEquals("", AppHost.view<TextView>(R.id.passwordET).text.toString())
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)

        // accepted after one finger that isn't recognised: the login goes on by itself
        openLogin()
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.settle(1000)
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)
        // One unrecognised finger is sent before the success, so a failed attempt must not end the
        // session.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        AppHost.settle(500)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppHost.settle(6000)
        assertLoggedIn(email)
    }

    @Test
    fun languageChosenOnTheLoginScreenIsApplied() {
        openLogin()
        val login = AppHost.screen() as LoginFragmentV2

        // The language picker is reached in three steps: the layout opens a dialog, its language
        // row opens the option sheet, and a final dialog confirms.
        AppHost.tap(R.id.languageLayout)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_language).performClick()
        AppHost.settle(1000)
        touchText(login.optionSheet!!.dialog!!, "French")
        AppHost.settle(1000)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        AppHost.settle(3000)
        assertTrue(AppHost.component().getSettingsRepository().primaryLanguage.startsWith("fr"))
        // Both the stored primary language and the process default locale must change.
        assertTrue(java.util.Locale.getDefault().toString().startsWith("fr"))
    }

    @Test
    fun googleLoginBacksUpThePickedDocumentToDrive() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // The server listens on the port of the app's Drive root URL, so the app's Drive calls
        // reach it.
        val drive = DriveServer.start(java.net.URI(app.getString(R.string.drive_root_url)).port)
        try {
            // With mode "2", register3 sets uid to the password, so "g-greg-1" is both the
            // password and the Google uid passed to chooseGoogleAccount below.
            val (email, _) = register("Greg", "+1201558" + (1000..9999).random(), "g-greg-1", "2")
            openLogin()
            val document = java.io.File(app.cacheDir, "notes-backup.txt").apply { writeText("hello from the backup") }
            // Registers Documents under the authority used in the picked URI, so the app can
            // resolve it.
            Robolectric.setupContentProvider(Documents::class.java, "test.documents")

            AppHost.chooseGoogleAccount(email, "Greg Test", "g-greg-1")
            // The Google login must start a document picker, which the test answers with the
            // cached file's content URI.
            val picked = shadowOf(AppHost.current()).nextStartedActivity
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picked.action)
            shadowOf(AppHost.current()).receiveResult(picked, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://test.documents/" + document.name)))
            AppHost.settle(8000)

            assertLoggedIn(email)
            // Exactly one file is uploaded, with the picked document's name and content.
            val file = drive.files().single()
            assertEquals(document.name, file.name)
            assertEquals("hello from the backup", file.text())
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound for later
            // tests.
            drive.stop()
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A finger down and up on the first view in the dialog's window showing this text. */
    private fun touchText(dialog: Dialog, text: String) {
        // A depth-first search that returns the first shown TextView whose text matches exactly;
        // return inside let leaves find as soon as a child matches.
        fun find(v: View): View? {
            if (v.isShown && v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // When nothing matches, the error lists the texts that are visible.
        val target = find(dialog.window!!.decorView) ?: error("no \"$text\" in ${AppHost.visibleTexts(dialog.window!!.decorView)}")
        val at = IntArray(2)
        target.getLocationInWindow(at)
        // The view's center in window coordinates; for example, at (100, 200) with size 80×40 this
        // gives (140, 220).
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, sent through the dialog so its touch
        // handling runs as for a tap.
        dialog.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        dialog.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The documents app the picker shows: files of the cache folder, by name. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(java.io.File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Launches the app, passes the language screen by choosing English when it shows first, and
     * requires the login screen at the end.
     */
    private fun openLogin() {
        AppHost.launch()
        if (AppHost.screen() is LanguageSelectionFragment) {
            AppHost.tapText("English")
            AppHost.tap(R.id.btnNext, 3000)
        }
        assertTrue("${AppHost.screen()}", AppHost.screen() is LoginFragmentV2)
    }

    /**
     * Requires home among the fragments, the logged-in flag, a non-empty token and a local user
     * with this email.
     */
    private fun assertLoggedIn(email: String) {
        // The failure message lists the screen, its visible texts and any dialog texts.
        assertTrue("${AppHost.screen()} ${AppHost.visibleTexts()} ${dialogTexts()}", AppHost.fragments().any { it is HomeFragment })
        val settings = AppHost.component().getSettingsRepository()
        assertTrue(settings.isLoggedIn)
        assertTrue(settings.caboToken.isNotEmpty())
        assertEquals(email, runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }?.emailAddress)
    }

    /**
     * Resolved against the current activity, so the string matches what the screen shows.
     */
    private fun text(id: Int) = AppHost.current().getString(id)

    private fun dialogTexts(): List<String> {
        // Empty when no dialog was shown or the latest one is no longer showing.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        return AppHost.visibleTexts(dialog.window!!.decorView)
    }

    /**
     * Drops the user id from register3's result.
     */
    private fun register(firstName: String, phone: String, password: String = "secret12", mode: String = "1"): Pair<String, String> =
        register3(firstName, phone, password, mode).let { it.first to it.second }

    /** An account (and its chat account) with the given phone number; returns email, screen name and user id. */
    private fun register3(firstName: String, phone: String, password: String = "secret12", mode: String = "1"): Triple<String, String, String> = runBlocking {
        // For example, "Paul" gives paul.<8 chars>@example.org.
        val email = "${firstName.lowercase()}.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        val data = RegistrationData().apply {
            // The uid stays empty for mode "1" and takes the password in any other mode.
            this.firstName = firstName; lastName = "Test"; emailAddress = email; this.password = password; confirmPassword = password; registerMode = mode; uid = if (mode == "1") "" else password
            screenName = firstName.lowercase() + java.util.UUID.randomUUID().toString().take(6)
            phoneNumber = phone; primaryLanguage = "en-US"; gender = "female"; isPhoneNumberVerified = "1"
            chatsdkEmail = email; chatsdkPassword = password // as the app's sign-up sends them
        }
        AppHost.backend()
        val registered = AppHost.component().getCaboRepository().registerUser(data)
        // The cast fails the test when registration did not succeed.
        val userId = (registered as NetworkResponse.Success).body.data!!.user!!.userID
        AppHost.component().getChatRepository().registerUser(User(userID = userId, emailAddress = email, password = password,
            firstName = firstName, lastName = "Test", primaryLanguage = "en-US", screenName = data.screenName, phoneNumber = phone), "1")
        // Lets the chat sign-up settle before its current user's id is read below.
        AppHost.settle(500)
        // the chat id the app's sign-up sends once the chat account is made
        AppHost.component().getCaboRepository().updateChatID(com.syvodor.cabo.data.model.ChatIdUpdateGetRequest().apply {
            this.userID = userId; chatID = sdk.chat.core.session.ChatSDK.core().currentUser().entityID
        })
        Triple(email, data.screenName, userId)
    }
}
