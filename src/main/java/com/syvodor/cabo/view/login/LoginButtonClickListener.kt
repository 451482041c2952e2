/*
 * Handles a single tap on the login button by choosing phone-number or email login from the
 * fragment's state. Phone login needs a non-empty, valid formatted number, and shows a toast when
 * either check fails. Email login passes a clearData flag to attemptLogin and then logs an
 * analytics event.
 */
package com.syvodor.cabo.view.login

import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginButtonClickListener(private val fragment: LoginFragmentV2) : OnSingleClickListener() {
    override fun onSingleClick() {
        // Nothing happens while the fragment has no binding.
        if (fragment.binding != null) {
            fragment.hideKeyboard()
            if (fragment.isPhoneNumberLogin) {
                if (fragment.formatedNumber.isNotEmpty()) {
                    if (fragment.isValid) {
                        fragment.viewModel.loginDetails?.phoneNumber =
                            fragment.formatedNumber.trim()
                        fragment.viewModel.loginDetails?.deviceToken = fragment.deviceToken
                        fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.viewModel.attemptPhoneNumberLogin("1", fragment.clearData) }
                    } else {
                        fragment.showToast(fragment.getString(R.string.invalid_phone))
                    }
                } else {
                    fragment.showToast(fragment.getString(R.string.enter_your_phone_number))
                }
            } else {
                if (fragment.loggedInEmail.isNotEmpty()) {
                    // Runs on IO, off the main thread. The error reset below can happen before this
                    // block finishes.
                    fragment.lifecycleScope.launch(Dispatchers.IO)
                    {
                        // A different account than the stored one clears cached tables and
                        // preferences, once its login succeeds (executeLoginApi)
                        val clearData = fragment.viewModel.loginDetails?.emailAddress != fragment.loggedInEmail
                        fragment.clearData = clearData
                        fragment.viewModel.loginDetails?.deviceToken = fragment.deviceToken
                        fragment.viewModel.attemptLogin("1", fragment.clearData)
                    }
                    fragment.binding?.emailTil?.error = null
                } else {
                    // With no stored email, the existing clearData value is passed on unchanged,
                    // and attemptLogin runs directly on the calling thread rather than on IO.
                    fragment.binding?.emailTil?.error = null
                    fragment.viewModel.loginDetails?.deviceToken = fragment.deviceToken
                    fragment.viewModel.attemptLogin("1", fragment.clearData)
                }
                // This event is logged for both email branches but never for phone login.
                FBAnalyticsHelper.logEvent(
                    fragment.requireActivity(),
                    "login_button_click"
                )
            }
        }
    }
}
