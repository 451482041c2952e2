/*
 * Handles a successful credential link by starting the Apple social login with register mode "4".
 * The link result is ignored, and the e-mail comes from the user captured when the listener was
 * built.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

/**
 * AppleRegistrationSuccessListener class implements an OnSuccessListener for AuthResult. It continues with the social login of an Apple user.
 */
class AppleRegistrationSuccessListener(
    private val fragment: RegistrationWholeFragment,
    private val firebaseUser: FirebaseUser?
) : OnSuccessListener<AuthResult> {

    override fun onSuccess(authResult: AuthResult?) {
        // clearData was set by AppleAuthSuccessListener, so local data is cleared only when the
        // e-mail changed.
        fragment.viewModel.attemptSocialLogin(
            LoginDetails(
                firebaseUser?.getEmail() ?: "",
                fragment.appleUid, "4",
                fragment.appleUid,
                fragment.userName,
                "",
                fragment.deviceToken
            ),
            fragment.getString(R.string.label_signin_apple), fragment.clearData
        )
    }
}
