/*
 * Offers the biometric prompt when the password field changes. Every non-empty change records
 * fragment.lastChangedTime. The prompt then requires text of at least 8 characters while
 * passwordET lacks focus, API 23 or newer, a secured device, biometrics enabled in settings, and
 * isShowedBiometric still false. Exceptions are caught and go no further.
 */
package com.syvodor.cabo.view.login

import android.app.KeyguardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(val fragment: LoginFragmentV2) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        try {
            if (s.isNullOrEmpty()) {
                return
            }

            fragment.lastChangedTime = System.currentTimeMillis()

            if (s.toString() != "") {
                val value = s.toString()
                val duration = System.currentTimeMillis() - fragment.lastChangedTime
                if (duration >= 0) {
                    // For example, "abcdefgh" (8 characters) passes the length test, while
                    // "abcdefg" does not.
                    if (s.length >= 8 && !fragment.binding?.passwordET?.hasFocus()!!) {
                        try {
                            val keyguardManager = fragment.componentContext
                                ?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                            // KeyguardManager.isDeviceSecure exists only from API 23 (M), which is
                            // why the version is checked first.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                // Check if device is secured (Biometric / PIN / Password)
                                if (keyguardManager.isDeviceSecure) {
                                    // Check if the user enabled biometric/device authentication in app
                                    if (fragment.viewModel.settingsRepository.isBiometricEnabled && !fragment.isShowedBiometric) {
                                        // isShowedBiometric is only read here, so whatever
                                        // showBiometric does decides whether the prompt can appear
                                        // again.
                                        fragment.showBiometric()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.message
                        }
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
