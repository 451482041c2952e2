/*
 * Drives the sign-up flows end to end under Robolectric through the AppHost helpers. Each test
 * launches the app, walks from the language and login screens to the join screen, fills the form
 * and the phone-verification sheet, then checks the records kept by AppHost's backend store and by
 * ChatSDK. The private helpers build on one another in a fixed order: openJoin, openRegistration,
 * then signUp, which leaves the sheet open with its button reading Verify, then enterCode or
 * verifyAndRegister. Asynchronous network and looper work is waited out either with fixed settle
 * times or by polling with waitFor. Each test gets a fresh email from a random UUID, so
 * registration never meets an address that is already taken.
 */
package com.syvodor.cabo.registration

import android.view.View
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.widget.TextView
import com.github.pelrarex.phoneinputview.PhoneInputView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.view.add_profile_picture.UploadProfilePictureFragment
import com.syvodor.cabo.view.registration.PhoneVerifyBottomSheet
import com.syvodor.cabo.view.registration.RegistrationFragment
import com.syvodor.cabo.view.registration.RegistrationWholeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import sdk.chat.core.session.ChatSDK
import java.util.UUID

/** Signing up by email or with Google / Apple from the login screen, the SMS code, the profile picture, the terms page. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /** Start → English → login → "Create an account": the join screen. */
    private fun openJoin() {
        // The language screen is handled only when it is the current screen after launch. The
        // longer settle after Next lets the move to login finish before Create an account is
        // tapped.
        AppHost.launch()
        if (AppHost.screen() is com.syvodor.cabo.view.language_selection.LanguageSelectionFragment) {
            AppHost.tapText("English")
            AppHost.tap(R.id.btnNext, 3000)
        }
        AppHost.tap(R.id.tvCreate)
        // Failing here stops later taps from running against the wrong screen.
        assertTrue(AppHost.screen() is RegistrationWholeFragment)
    }

    /** The join screen → "Sign up with email". */
    private fun openRegistration(): RegistrationFragment {
        openJoin()
        AppHost.tap(R.id.btnEmailSignUp)
        // The cast throws if Sign up with email led somewhere else, so the test fails at the step
        // that went wrong.
        return AppHost.screen() as RegistrationFragment
    }

    /** Types into a field after giving it the focus, as a person moving from field to field. */
    private fun enter(id: Int, text: String) {
        // Focus comes first, and the 500 ms settle afterwards lets any check started by leaving
        // the previous field finish before the next field is filled.
        AppHost.view<View>(id).requestFocus()
        AppHost.type(id, text)
        AppHost.settle(500)
    }

    private fun phone(number: String) {
        // The digits go straight into the inner text field of PhoneInputView, without a country
        // code. The tests then expect the +1 form, so 2015550123 is checked as +12015550123.
        val input = AppHost.view<PhoneInputView>(R.id.editTextPhoneNumber)
        input.editTextView.requestFocus()
        input.editTextView.setText(number)
        AppHost.settle(500)
    }

    private fun sheet(): PhoneVerifyBottomSheet {
        // The sheet is a dialog fragment, not AppHost.screen(), so it is looked for among all
        // fragments. last() takes the newest one if several are attached.
        waitFor { AppHost.fragments().any { it is PhoneVerifyBottomSheet } }
        return AppHost.fragments().filterIsInstance<PhoneVerifyBottomSheet>().last()
    }

    /** Lets the app work (network, main looper) until the condition holds, for at most 15 s. */
    private fun waitFor(condition: () -> Boolean) {
        // 30 rounds of 500 ms give the 15 s limit. If the condition never holds, the loop just
        // ends without failing, and the caller's next assertion or cast reports the problem.
        for (i in 0 until 30) if (condition()) return else AppHost.settle(500)
    }

    private fun tapIn(view: View, millis: Long = 2000) {
        // Clicks a view found in the sheet's own view tree rather than by id on the current
        // screen, then settles 2 s by default.
        view.performClick()
        AppHost.settle(millis)
    }

    /** Fills the form with a proposed screen name, Register, then the phone sheet with the code sent by SMS. */
    private fun signUp(firstName: String, email: String, phoneNumber: String): RegistrationFragment {
        // Both password fields get secret12, the password the login steps later reuse.
        val screen = openRegistration()
        enter(R.id.editTextFirstName, firstName)
        enter(R.id.editTextSecondName, "Tester")
        enter(R.id.editTextEmail, email)
        enter(R.id.editTextPassword, "secret12")
        enter(R.id.editTextConfirmPassword, "secret12")
        phone(phoneNumber)
        // Register with a 3 s settle brings up the phone sheet, and sheet() then polls until it is
        // attached.
        AppHost.tap(R.id.btnRegister, 3000)
        val sheet = sheet()
        val send = sheet.requireView().findViewById<TextView>(R.id.buttonSendCode)
        // The first tap on the sheet button sends the SMS code, after which the same button must
        // read Verify. The screen is returned so tests can inspect its view model.
        tapIn(send)
        assertEquals("Verify", send.text.toString())
        return screen
    }

    private fun enterCode(code: String) {
        val sheet = sheet()
        // The code goes into the OTP view's inner EditText, then the same sheet button, now
        // reading Verify, submits it.
        sheet.requireView().findViewById<com.syvodor.cabo.utils.customviews.otp.OtpTextView>(R.id.otpTextView).editText.setText(code)
        tapIn(sheet.requireView().findViewById(R.id.buttonSendCode), 3000)
    }

    /** The right code, then "Update profile": registered, on to the upload screen. */
    private fun verifyAndRegister(e164: String): UploadProfilePictureFragment {
        // getSentCode gives the code sent to this number, so verification succeeds.
        enterCode(PhoneAuthProvider.getSentCode(e164))
        // After a right code the button reads Update profile. Tapping it registers the account and
        // moves on to the upload screen, which waitFor polls for.
        tapIn(sheet().requireView().findViewById(R.id.buttonSendCode), 3000)
        waitFor { AppHost.screen() is UploadProfilePictureFragment }
        return AppHost.screen() as UploadProfilePictureFragment
    }

    @Test
    fun signingUpByEmailProposesAScreenNameVerifiesThePhoneAndRegistersOnTheBackendAndInChat() {
        // The first 8 characters of a random UUID make the email's local part unique for this run.
        val email = "rita.${UUID.randomUUID().toString().take(8)}@example.org"
        val screen = signUp("Rita", email, "2015550123")
        val proposed = AppHost.view<EditText>(R.id.editTextScreenName).text.toString()
        // The proposed name must be the lower-cased first name followed by exactly four digits,
        // for example rita0381. The message argument shows the actual value on failure.
        assertTrue(proposed, proposed.matches(Regex("rita\\d{4}")))

        enterCode(PhoneAuthProvider.getSentCode("+12015550123"))
        // The view model keeps the verified flag as the string "1", not a boolean, and the same
        // string is stored on the backend.
        assertEquals("1", screen.viewModel.registrationData?.isPhoneNumberVerified)
        val update = sheet().requireView().findViewById<TextView>(R.id.buttonSendCode)
        assertEquals("Update profile", update.text.toString())
        tapIn(update, 3000)
        waitFor { AppHost.screen() is UploadProfilePictureFragment }

        val upload = AppHost.screen() as UploadProfilePictureFragment
        // The backend record is looked up by the userId the upload screen received; !! fails the
        // test if no record was written.
        val user = AppHost.backend().store().user(upload.userId)!!
        assertEquals(email, user["emailAddress"])
        assertEquals(proposed, user["ScreenName"])
        assertEquals("+12015550123", user["phoneNumber"])
        assertEquals("1", user["isPhoneNumberVerified"])
        // chatID on the backend must equal ChatSDK's current user entityID, which shows the chat
        // account was created and linked during the same sign-up.
        assertEquals(ChatSDK.currentUser().entityID, user["chatID"])
        assertEquals(email, ChatSDK.currentUser().email)

        // no picture for now: log in, log out from settings, log in again
        AppHost.tap(R.id.btnSkip, 3000)
        // Login is tapped without typing anything, so it relies on what the login screen already
        // holds after Skip.
        AppHost.tap(R.id.btnLogin, 6000)
        val settings = AppHost.component().getSettingsRepository()
        assertTrue(settings.isLoggedIn)
        // logOut must clear isLoggedIn before the typed login proves that the email and secret12
        // work.
        AppHost.logOut()
        assertFalse(settings.isLoggedIn)
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        assertTrue(settings.isLoggedIn)
        // getLoggedInUser is a suspend call, so runBlocking waits for it; the stored user must be
        // the account just registered.
        assertEquals(upload.userId, kotlinx.coroutines.runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }?.userID)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val email = "sam.${UUID.randomUUID().toString().take(8)}@example.org"
        val screen = signUp("Sam", email, "2015550124")
        val right = PhoneAuthProvider.getSentCode("+12015550124")
        // The wrong code is six digits other than the right one: 000000, or 111111 if 000000
        // happens to be the right code.
        enterCode(if (right == "000000") "111111" else "000000")
        // Any non-empty toast counts as the refusal; its wording is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().isNotEmpty())
        assertEquals("Verify", sheet().requireView().findViewById<TextView>(R.id.buttonSendCode).text.toString())
        // The flag may be anything but "1", including null when registrationData is null.
        assertTrue(screen.viewModel.registrationData?.isPhoneNumberVerified != "1")
    }

    @Test
    fun aTakenScreenNameAMissingPasswordAndAnInvalidPhoneAreTold() {
        // taken is kim plus five digits: the digits of a random UUID cut to five and padded with 7
        // when there are fewer. For example, UUID digits 4 and 1 give kim41777.
        val taken = "kim" + UUID.randomUUID().toString().filter { it.isDigit() }.take(5).padEnd(5, '7')
        kotlinx.coroutines.runBlocking {
            AppHost.backend()
            // The account is written straight through the repository, so the screen name is
            // already taken before the form opens.
            AppHost.component().getCaboRepository().registerUser(com.syvodor.cabo.data.entities.register_user.RegistrationData().apply {
                firstName = "Kim"; lastName = "Test"; emailAddress = "$taken@example.org"; password = "secret12"; confirmPassword = "secret12"
                screenName = taken; phoneNumber = "+12015550199"; primaryLanguage = "en-US"; isPhoneNumberVerified = "1"
            })
        }
        openRegistration()
        enter(R.id.editTextScreenName, taken)
        enter(R.id.editTextFirstName, "Kim")
        val proposed = AppHost.view<EditText>(R.id.editTextScreenName).text.toString()
        // Once the first name is typed, the screen-name field must hold a different name that
        // starts with the taken one, and a toast must name the taken one.
        assertTrue(proposed, proposed != taken && proposed.startsWith(taken))
        assertEquals("The screen name $taken is not available, so another one was suggested.", ShadowToast.getTextOfLatestToast())

        enter(R.id.editTextSecondName, "Tester")
        enter(R.id.editTextEmail, "kim.${UUID.randomUUID().toString().take(8)}@example.org")
        // 2015 is too short for a valid phone and no password is typed, so Register must show both
        // errors and open no sheet.
        phone("2015")
        AppHost.tap(R.id.btnRegister, 3000)

        assertEquals("This field is required.", AppHost.view<TextInputLayout>(R.id.tilPassword).error.toString())
        assertTrue(AppHost.view<PhoneInputView>(R.id.editTextPhoneNumber).editTextView.error != null)
        // All fragments are checked, because the sheet would never be the current screen.
        assertTrue(AppHost.fragments().none { it is PhoneVerifyBottomSheet })
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedAsTheProfilePicture() {
        signUp("Uma", "uma.${UUID.randomUUID().toString().take(8)}@example.org", "2015550125")
        val upload = verifyAndRegister("+12015550125")

        // roundedBg opens the upload-options bottom sheet, and its gallery row starts a pick for a
        // result.
        AppHost.tap(R.id.roundedBg)
        val options = AppHost.fragments().filterIsInstance<com.syvodor.cabo.view.add_profile_picture.UploadOptionsBottomSheet>().last()
        options.requireView().findViewById<View>(R.id.txtUploadGallery).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Idling the main looper lets the click start the pick. nextStartedActivityForResult
        // returns its intent, and the following nextStartedActivity takes the same start off the
        // plain queue.
        val pick = shadowOf(AppHost.current()).nextStartedActivityForResult.intent
        shadowOf(AppHost.current()).nextStartedActivity // the gallery is not one of the app's activities
        assertEquals(android.content.Intent.ACTION_PICK, pick.action)

        val photo = android.net.Uri.parse("content://media/external/images/media/42")
        // A 16 by 16 bitmap compressed to JPEG at quality 90 gives real image bytes to upload.
        val jpeg = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // The content resolver serves those bytes for the photo's URI, and receiveResult delivers
        // that URI as a successful pick.
        shadowOf(AppHost.current().contentResolver).registerInputStreamSupplier(photo) { java.io.ByteArrayInputStream(jpeg) }
        shadowOf(AppHost.current()).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(photo))
        AppHost.settle(1000)
        AppHost.tap(R.id.btnUpload, 3000)
        // A finished upload ends on the login screen, which waitFor polls for.
        waitFor { AppHost.screen() is com.syvodor.cabo.view.login.LoginFragmentV2 }

        // The image name stored on the user must start with their userId, and the store must hold
        // non-empty bytes under that name.
        val imageName = AppHost.backend().store().user(upload.userId)!!["imageName"]!!
        assertTrue(imageName, imageName.startsWith(upload.userId))
        assertTrue(AppHost.backend().store().image(imageName)!!.isNotEmpty())
        assertTrue(AppHost.screen() is com.syvodor.cabo.view.login.LoginFragmentV2)
    }

    /** The backend's profile of the logged-in user, once that is the given account. */
    private fun signedUp(email: String) = kotlinx.coroutines.runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }
        ?.takeIf { it.emailAddress == email }?.let { AppHost.backend().store().user(it.userID) }

    @Test
    fun aNewGoogleAccountSignsUpThroughTheJoinScreen() {
        val gmail = "gina.${UUID.randomUUID().toString().take(8)}@example.org"
        openJoin()
        // chooseGoogleAccount answers the Google sign-in with this email and display name. The app
        // registers in the background, so waitFor polls until the logged-in user is this account.
        AppHost.chooseGoogleAccount(gmail, "Gina Google")
        waitFor { signedUp(gmail) != null }
        val google = signedUp(gmail)!!
        // RegisterMode is "2" for a Google account, against "4" in the Apple test. firstName is
        // the first word of the display name, so Gina Google gives Gina.
        assertEquals("2", google["RegisterMode"])
        assertEquals("Gina", google["firstName"])
        assertEquals(ChatSDK.currentUser().entityID, google["chatID"])
    }

    @Test
    fun aNewAppleAccountSignsUpThroughTheJoinScreen() {
        val apple = "adam.${UUID.randomUUID().toString().take(8)}@example.org"
        // The account is added to the apple.com provider before the join screen opens, so the
        // Apple button can sign in with it.
        com.google.firebase.auth.OAuthProvider.addAccountForTesting("apple.com", "sub-$apple", apple, "Adam Apple")
        openJoin()
        AppHost.tap(R.id.btnAppleSignUp, 8000)
        waitFor { signedUp(apple) != null }
        assertEquals("4", signedUp(apple)!!["RegisterMode"])
        assertEquals(ChatSDK.currentUser().entityID, signedUp(apple)!!["chatID"])
    }

    @Test
    fun theTermsPageOpensFromTheRegistrationScreen() {
        openRegistration()
        AppHost.tap(R.id.tvTermsConditions)
        assertTrue(AppHost.screen() is com.syvodor.cabo.view.settings.TermsAndConditionsFragment)
        // The terms page is a WebView showing a bundled asset; its shadow records the last URL
        // loaded.
        val page = AppHost.view<android.webkit.WebView>(R.id.textViewContent)
        assertEquals("file:///android_asset/termsHtml.html", shadowOf(page).lastLoadedUrl)
    }
}
