/*
 * Runs after AppleSignInSuccessListener's credential link succeeds. It reads the appleUid,
 * userName and deviceToken the fragment holds at that moment and passes the fragment's clearData
 * flag through unchanged.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

/**
 * Starts the social login once the credential has been linked.
 */
internal class AppleCredentialLinkSuccessListener(
    private val fragment: LoginFragmentV2,
    private val user: FirebaseUser?
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        val appleUid = fragment.appleUid
        // appleUid fills both the second and the fourth field; a user without an email sends an
        // empty string.
        val details = LoginDetails(
            user?.email ?: "",
            appleUid,
            "4",
            appleUid,
            fragment.userName,
            "",
            fragment.deviceToken
        )
        fragment.viewModel.attemptSocialLogin(
            details,
            fragment.getString(R.string.label_signin_apple),
            fragment.clearData
        )
    }
}
