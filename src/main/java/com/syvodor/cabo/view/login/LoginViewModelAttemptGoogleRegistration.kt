package com.syvodor.cabo.view.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.jvm.internal.Ref

suspend fun LoginViewModel.attemptGoogleRegistration(account: GoogleSignInAccount?, imageURL: Ref.ObjectRef<String>) {
  if (account != null) {
    // The registration and its error both carry "2"; keep them matching.
    attemptSocialRegistration(account.zag, account.zaf, account.zad, imageURL.element, "2")
  } else {
    // A null account posts an error instead of registering.
    viewState.postValue(LoginViewState.SocialLoginError("2"))
  }
}
