/*
 * Switches the login form between phone number and email. It flips isPhoneNumberLogin, then calls
 * setUpPhoneNumberOrEmail, so that call runs with the new value in place.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.utils.OnSingleClickListener

// --- Email / Phone Toggle Callback ---

class TogglePhoneEmailClickListener(
    private val fragment: LoginFragmentV2
) : OnSingleClickListener() {
    override fun onSingleClick() {
        if (fragment.isPhoneNumberLogin) {
            fragment.isPhoneNumberLogin = false
            fragment.setUpPhoneNumberOrEmail()
        } else {
            fragment.isPhoneNumberLogin = true
            fragment.setUpPhoneNumberOrEmail()
        }
    }
}
