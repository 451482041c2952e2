/*
 * Decides the login outcome once chat authentication completes. It compares the response's chat id
 * with the current Firebase user of the chat SDK's app. Success stores the logged-in flag and
 * session token, with an empty string when the token is missing, and posts LoginSuccess.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.functions.Action
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebaseCoreHandler

class LoginResponseAction(
  private val userData: User,
  private val loginResponse: NetworkResponse.Success<*>,
  private val viewModel: LoginViewModel
) : Action {
  override fun run() {
    // With no current Firebase user, no state is posted at all.
    if (
      (FirebaseAuth.getInstance(FirebaseCoreHandler.app()).currentUser
        ?: null) != null
    ) {
      // Success needs a chat id, an authentication in this session, and a Firebase uid equal to
      // that id; for example, chatID "a1" with uid "b2" falls to LoginError(0).
      if ((loginResponse.body as LoginResponse).data?.user?.chatID != null &&
        ChatSDK.auth().isAuthenticatedThisSession && (loginResponse.body as LoginResponse).data?.user?.chatID ==
          (FirebaseAuth.getInstance(FirebaseCoreHandler.app()).currentUser
            ?: null)?.uid
      ) {
        println("Cabo Log ChatSDK user login success")

        viewModel.settingsRepository.isLoggedIn = true
        viewModel.settingsRepository.caboToken = (loginResponse.body as LoginResponse).data?.sessionToken
          ?: ""
        viewModel.viewState.postValue(LoginViewState.LoginSuccess(userData, arrayListOf()))

      } else if ((loginResponse.body as LoginResponse).data?.user?.chatID ==
        null
      ) {
        // A response without a chat id counts as success with no uid check.
        println("Cabo Log ChatSDK user login success")


        viewModel.settingsRepository.isLoggedIn = true
        viewModel.settingsRepository.caboToken = (loginResponse.body as LoginResponse).data?.sessionToken
          ?: ""
        viewModel.viewState.postValue(LoginViewState.LoginSuccess(userData, arrayListOf()))

      } else {
        viewModel.viewState.postValue(LoginViewState.LoginError(0))
      }
    }
  }
}
