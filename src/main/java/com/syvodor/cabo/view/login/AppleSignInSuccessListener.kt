/*
 * First step of the Apple login chain that LoginFragmentV2.signInWithApple starts. It copies the
 * Apple subject, the email and a display name into the fragment's fields, and it stops with an
 * unknown error when the email or uid is missing. Otherwise it links an email credential, made
 * from the email and the Apple subject, to the chat SDK's current Firebase user. The link's
 * outcome picks the next listener, and both of those read the fields set here.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.view.base.BaseViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import sdk.chat.firebase.adapter.FirebaseCoreHandler

/**
 * Handles a successful Apple sign in: stores the user's data and links an email credential
 * to the current chat user.
 */
internal class AppleSignInSuccessListener(
    private val fragment: LoginFragmentV2
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        // A missing profile or sub key gives the string "null" through Any?.toString(), not a
        // Kotlin null.
        fragment.appleUid = result.additionalUserInfo?.profile?.get("sub").toString()
        val user = result.user
        fragment.email = user?.email ?: ""
        // A different account than the last one requires clearing the stored data
        fragment.clearData = user?.email != fragment.loggedInEmail
        // appleUid, email and clearData are already written when this check stops the flow.
        if (user?.email.isNullOrEmpty() || user?.uid.isNullOrEmpty()) {
            fragment.viewModel.onUnknownError(
                BaseViewModel.UnknownErrorCabo("unknown error while login via apple id or uid empty")
            )
            return
        }
        fragment.userName = user?.displayName.orEmpty()
        // Fallback order: the account's display name, then the current Firebase user's display
        // name, then the part of the email before '@'. Example: no names and the email "user@host"
        // give "user".
        fragment.userName = if (fragment.userName.isEmpty()) {
            if (!fragment.firebaseAuth.currentUser?.displayName.isNullOrEmpty()) {
                fragment.firebaseAuth.currentUser?.displayName ?: ""
            } else {
                user?.email.toString().split("@")[0]
            }
        } else {
            // A name the account has is kept
            fragment.userName
        }
        // The Apple subject serves as the credential's password, so the same Apple account always
        // yields the same credential.
        val credential = EmailAuthProvider.getCredential(user?.email.orEmpty(), fragment.appleUid)
        // With no current chat user the chain ends here, and neither follow-up listener runs.
        FirebaseCoreHandler.auth().currentUser
            ?.linkWithCredential(credential)
            ?.addOnSuccessListener(AppleCredentialLinkSuccessListener(fragment, user))
            ?.addOnFailureListener(AppleCredentialLinkFailureListener(fragment, user))
    }
}
