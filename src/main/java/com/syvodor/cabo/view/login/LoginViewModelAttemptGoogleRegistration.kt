/*
 * Starts social registration from a Google account with "2" as the last argument; a null account
 * posts SocialLoginError with the same "2".
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.jvm.internal.Ref

suspend fun LoginViewModel.attemptGoogleRegistration(account: GoogleSignInAccount?, imageURL: Ref.ObjectRef<String>) {
  if (account != null) {
    attemptSocialRegistration(account.displayName, account.email, account.id, imageURL.element, "2")
  } else {
    viewState.postValue(LoginViewState.SocialLoginError("2"))
  }
}
