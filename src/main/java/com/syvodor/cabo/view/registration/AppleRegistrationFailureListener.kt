/*
 * Handles a failed credential link by signing out of Firebase and then starting the Apple social
 * login, with register mode "4", using the values AppleAuthSuccessListener stored on the fragment.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * AppleRegistrationFailureListener class implements an OnFailureListener.
 * It signs out of Firebase and continues with the social login of an Apple user, clearing local data.
 */
class AppleRegistrationFailureListener(
    private val fragment: RegistrationWholeFragment,
    private val firebaseUser: FirebaseUser?
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        FirebaseAuth.getInstance().signOut()
        // Unlike the success path, this passes true instead of fragment.clearData, so local data
        // is cleared every time this path runs.
        fragment.viewModel.attemptSocialLogin(
            LoginDetails(
                firebaseUser?.getEmail() ?: "",
                fragment.appleUid, "4",
                fragment.appleUid,
                fragment.userName,
                "",
                fragment.deviceToken
            ),
            fragment.getString(R.string.label_signin_apple), true
        )
    }
}
