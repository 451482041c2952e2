package com.syvodor.cabo.registration

import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import sdk.chat.core.session.ChatSDK
import java.util.UUID

/** R1-R5: signing up by email from the login screen, the SMS code, the profile picture, the terms page. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /** Start → English → login → "Create an account" → "Sign up with email". */
    private fun openRegistration(): RegistrationFragment {
        AppHost.launch()
        if (AppHost.screen() is com.syvodor.cabo.view.language_selection.LanguageSelectionFragment) {
            AppHost.tapText("English")
            AppHost.tap(R.id.btnNext, 3000)
        }
        AppHost.tap(R.id.tvCreate)
        assertTrue(AppHost.screen() is RegistrationWholeFragment)
        AppHost.tap(R.id.btnEmailSignUp)
        return AppHost.screen() as RegistrationFragment
    }

    /** Types into a field after giving it the focus, as a person moving from field to field. */
    private fun enter(id: Int, text: String) {
        AppHost.view<View>(id).requestFocus()
        AppHost.type(id, text)
        AppHost.settle(500)
    }

    private fun phone(number: String) {
        val input = AppHost.view<PhoneInputView>(R.id.editTextPhoneNumber)
        input.editTextView.requestFocus()
        input.editTextView.setText(number)
        AppHost.settle(500)
    }

    private fun sheet(): PhoneVerifyBottomSheet = AppHost.fragments().filterIsInstance<PhoneVerifyBottomSheet>().last()

    private fun tapIn(view: View, millis: Long = 2000) {
        view.performClick()
        AppHost.settle(millis)
    }

    /** Fills the form with a proposed screen name, Register, then the phone sheet with the code sent by SMS. */
    private fun signUp(firstName: String, email: String, phoneNumber: String): RegistrationFragment {
        val screen = openRegistration()
        enter(R.id.editTextFirstName, firstName)
        enter(R.id.editTextSecondName, "Tester")
        enter(R.id.editTextEmail, email)
        enter(R.id.editTextPassword, "secret12")
        enter(R.id.editTextConfirmPassword, "secret12")
        phone(phoneNumber)
        AppHost.view<View>(R.id.female).performClick()
        AppHost.tap(R.id.btnRegister, 3000)
        val sheet = sheet()
        val send = sheet.requireView().findViewById<TextView>(R.id.buttonSendCode)
        tapIn(send)
        assertEquals("Verify", send.text.toString())
        return screen
    }

    private fun enterCode(code: String) {
        val sheet = sheet()
        sheet.requireView().findViewById<com.syvodor.cabo.utils.customviews.otp.OtpTextView>(R.id.otpTextView).editText.setText(code)
        tapIn(sheet.requireView().findViewById(R.id.buttonSendCode), 3000)
    }

    @Test
    fun signingUpByEmailProposesAScreenNameVerifiesThePhoneAndRegistersOnTheBackendAndInChat() {
        val email = "rita.${UUID.randomUUID().toString().take(8)}@example.org"
        val screen = signUp("Rita", email, "2015550123")
        val proposed = AppHost.view<EditText>(R.id.editTextScreenName).text.toString()
        assertTrue(proposed, proposed.matches(Regex("rita\\d{4}")))

        enterCode(PhoneAuthProvider.getSentCode("+12015550123"))
        assertEquals("1", screen.viewModel.registrationData?.isPhoneNumberVerified)
        val update = sheet().requireView().findViewById<TextView>(R.id.buttonSendCode)
        assertEquals("Update profile", update.text.toString())
        tapIn(update, 8000)

        val upload = AppHost.screen() as UploadProfilePictureFragment
        val user = AppHost.backend().store().user(upload.userId)!!
        assertEquals(email, user["emailAddress"])
        assertEquals(proposed, user["ScreenName"])
        assertEquals("+12015550123", user["phoneNumber"])
        assertEquals("female", user["gender"])
        assertEquals("1", user["isPhoneNumberVerified"])
        assertEquals(ChatSDK.currentUser().entityID, user["chatID"])
        assertEquals(email, ChatSDK.currentUser().email)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val email = "sam.${UUID.randomUUID().toString().take(8)}@example.org"
        val screen = signUp("Sam", email, "2015550124")
        val right = PhoneAuthProvider.getSentCode("+12015550124")
        enterCode(if (right == "000000") "111111" else "000000")
        assertTrue(ShadowToast.getTextOfLatestToast().toString().isNotEmpty())
        assertEquals("Verify", sheet().requireView().findViewById<TextView>(R.id.buttonSendCode).text.toString())
        assertTrue(screen.viewModel.registrationData?.isPhoneNumberVerified != "1")
    }
}
