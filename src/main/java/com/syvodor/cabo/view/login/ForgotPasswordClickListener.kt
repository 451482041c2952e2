/*
 * Forgot-password handler: it posts a LoginError carrying null to the login view state, navigates
 * to the forgot-password screen, then logs an analytics event.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener

class ForgotPasswordClickListener(private val fragment: LoginFragmentV2) : OnSingleClickListener() {
    override fun onSingleClick() {
        // postValue delivers on the main thread later, so this state change can arrive after
        // navigation has begun.
        fragment.viewModel.viewState.postValue(LoginViewState.LoginError(null))
        fragment.navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "forgot_pw_button_click")
    }
}
