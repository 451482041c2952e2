/*
 * Starts Google sign-in from the registration screen. After a network check it posts a LoginError
 * with null to the view model. It then signs the Google client out, and
 * GoogleSignOutCompleteListener opens the sign-in picker once that finishes.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.login.LoginViewState

class GoogleSignInClickListener(private val fragment: RegistrationWholeFragment) :
    OnSingleClickListener() {
    override fun onSingleClick() {
        // With no network only the toast shows, and nothing is posted or logged.
        if (!isNetworkAvailable(fragment.requireContext(), fragment)) {
            fragment.showToast(fragment.getString(R.string.msg_network_error))
            return
        }

        fragment.viewModel.viewState.postValue(LoginViewState.LoginError(null))
        // If googleSignInClient is null the whole sign-out chain is skipped, but the click is
        // still logged.
        fragment.googleSignInClient?.signOut()?.addOnCompleteListener(
            GoogleSignOutCompleteListener(
                fragment
            )
        )

        FBAnalyticsHelper.logEvent(this.fragment.requireActivity(), "google_button_click")
    }
}
