/*
 * Click handler for the register button: it resets the login view state, moves to registration and
 * records the click for analytics.
 */
package com.syvodor.cabo.view.login

import android.view.View

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper

class RegisterClickListener(val fragment: LoginFragmentV2) : View.OnClickListener {

    override fun onClick(view: View) {
        // Posts a LoginError with a null message before navigating and logging the register click.
        fragment.viewModel.viewState.postValue(LoginViewState.LoginError(null))
        fragment.navigate(R.id.action_loginFragment_to_registration)
        // The activity is fetched after navigating, and requireActivity throws if the fragment is
        // no longer attached.
        val activity = fragment.requireActivity()
        FBAnalyticsHelper.logEvent(activity, "register_button_click")
    }
}
