package com.syvodor.cabo.view.login

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import com.syvodor.cabo.R

class BiometricAuthCallback(private val fragment: LoginFragmentV2) : BiometricPrompt.AuthenticationCallback() {
    /**
     * An error ends the prompt and wipes the email and password fields, so no credentials are left
     * to submit.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Toast.makeText(fragment.requireContext(), "Authentication error: $errString", Toast.LENGTH_SHORT).show()
        fragment.binding?.passwordET?.text?.clear()
        fragment.binding?.emailET?.text?.clear()
    }

    /**
     * A scan that isn't recognised leaves the prompt open for another try, so the fields stay for
     * the login that a later success replays.
     */
    override fun onAuthenticationFailed() {
        Toast.makeText(
            fragment.requireContext(),
            fragment.getText(R.string.biometrics_not_allowed),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A successful scan replays the login button click, sending the current fields through the
     * normal login path.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.binding?.btnLogin?.callOnClick()
    }
}
