/*
 * Failure path of linking the email credential to the Apple-signed-in user. It signs Firebase out,
 * builds the same LoginDetails as the success path and starts the social login with clearData
 * forced to true instead of the fragment's flag.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * Signs out and starts the social login with cleared data when linking the credential failed.
 */
internal class AppleCredentialLinkFailureListener(
    private val fragment: LoginFragmentV2,
    private val user: FirebaseUser?
) : OnFailureListener {
    override fun onFailure(exc: Exception) {
        // The Firebase session is dropped before the backend login is attempted.
        FirebaseAuth.getInstance().signOut()
        val appleUid = fragment.appleUid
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
            true
        )
    }
}
