/*
 * Handles a successful Apple sign-in by copying the Apple subject id, the e-mail and a display
 * name onto the fragment, where the later listeners and LoginStateObserver read them. It then
 * links an e-mail credential to the current Firebase user. Either outcome of that link goes on to
 * the social login, through AppleRegistrationSuccessListener or AppleRegistrationFailureListener.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.view.base.BaseViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import sdk.chat.firebase.adapter.FirebaseCoreHandler

/**
 * AppleAuthSuccessListener class implements an OnSuccessListener for AuthResult. It stores the Apple uid, e-mail and user name on the fragment and then applies an e-mail credential to the current Firebase user before the social login.
 */
class AppleAuthSuccessListener(
    private val fragment: RegistrationWholeFragment
) : OnSuccessListener<AuthResult> {

    override fun onSuccess(authResult: AuthResult) {
        // The "sub" entry of the provider profile becomes appleUid; when the profile or the entry
        // is missing, the string "null" is stored instead.
        fragment.appleUid = authResult.additionalUserInfo?.profile?.get("sub").toString()
        authResult.user.toString()
        val firebaseUser = authResult.user
        fragment.email = firebaseUser?.getEmail() ?: ""
        // clearData is true whenever the new e-mail differs from loggedInEmail, including when the
        // new e-mail is null.
        fragment.clearData = firebaseUser?.getEmail() != fragment.loggedInEmail
        val uid = authResult.user?.getUid()
        // An empty or null e-mail or uid reports an error and stops here, so no credential is
        // linked and no login starts.
        if (firebaseUser?.getEmail().isNullOrEmpty() || uid.isNullOrEmpty()) {
            fragment.viewModel.onUnknownError(
                BaseViewModel.UnknownErrorCabo("unknown error while login via apple id or uid empty"))
        } else {
            fragment.userName = firebaseUser?.getDisplayName() ?: ""
            // The name comes from the user's display name, then from the current auth user's
            // display name, and last from the text before the first "@" of the e-mail.
            val userName = if (fragment.userName.isEmpty()) {
                if (fragment.firebaseAuth.getCurrentUser()?.getDisplayName().isNullOrEmpty().not()) {
                    fragment.firebaseAuth.getCurrentUser()?.getDisplayName() ?: ""
                } else {
                    firebaseUser?.getEmail().toString().split("@")[0]
                }
            } else {
                fragment.userName
            }
            fragment.userName = userName
            // The credential pairs the e-mail with appleUid as its password.
            val credential = EmailAuthProvider.getCredential(fragment.email, fragment.appleUid)
            val auth =  FirebaseCoreHandler.auth().getCurrentUser()
            // Success and failure both continue with the social login
            if (auth != null) {
                // Without a current user, neither listener is attached and nothing further
                // happens.
                auth.linkWithCredential(credential)
                    .addOnSuccessListener(
                        AppleRegistrationSuccessListener(fragment, firebaseUser)
                    )
                    .addOnFailureListener(
                        AppleRegistrationFailureListener(fragment, firebaseUser)
                    )
            }
        }
    }
}
