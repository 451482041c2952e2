/*
 * Starts Google sign-in from the login fragment after a network check. It first signs the Google
 * client out. In that call's completion callback it shows the loading view, signs out of Firebase
 * only if the client sign-out succeeded, and launches the sign-in intent.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.isNetworkAvailable
import com.google.firebase.auth.FirebaseAuth

/**
 * Listener for Google Sign-In button click.
 */
class GoogleSignInClickListener(private val fragment: LoginFragmentV2) : OnSingleClickListener() {
    override fun onSingleClick() {
        if (!fragment.requireContext().isNetworkAvailable(fragment)) {
            fragment.showToast(fragment.getString(R.string.msg_network_error))
            return
        }

        fragment.viewModel.viewState.postValue(LoginViewState.LoginError(null))

        // The sign-in intent is launched whether or not signOut succeeded. With a null client no
        // callback is registered, and only the analytics log below still runs.
        fragment.googleSignInClient?.signOut()?.addOnCompleteListener {
            fragment.showLoadingProgress(R.id.loadingProgressLayout)
            if (it.isSuccessful) {
                FirebaseAuth.getInstance().signOut()
            }
            // The result comes back through the fragment's activity-result handling under request
            // code 1010.
            val signInIntent = fragment.googleSignInClient?.signInIntent
            signInIntent?.let { intent ->
                fragment.startActivityForResult(intent, 1010)
            }
        }

        // This runs at once, without waiting for the sign-out callback above.
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "google_button_click")
    }
}
