/*
 * Signs the user into the chat service with the chat email and password held on the app user, then
 * hands the outcome on to the rest of the login flow. Completion leads to LoginResponseAction, and
 * failure leads to LoginChainConsumer.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.chatsdkcustom.CustomFirebaseEventHandlerCompleteAction
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import kotlin.jvm.internal.Ref
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.AccountDetails

class LoginAuthenticateAction(
  private val authDisposable: Ref.ObjectRef<Disposable?>,
  private val userData: User,
  private val loginResponse: NetworkResponse.Success<*>,
  private val viewModel: LoginViewModel
) : Action {
  /**
   * The Disposable is written into authDisposable, so anything holding the same reference can
   * dispose the authentication.
   */
  override fun run() {
    println("Cabo Log ChatSDK user logout success")
    val completable: Completable =
      ChatSDK.auth().authenticate(
        AccountDetails.username(userData.chatsdkEmail, userData.chatsdkPassword)
      )
    // Because doOnComplete runs this action before the subscriber's completion action, an
    // exception it throws is routed to LoginChainConsumer.
    val lambda = LoginResponseAction(userData, loginResponse, viewModel)
    // LoginResponseAction runs once the authentication completes; an authentication error instead
    // goes to LoginChainConsumer.
    authDisposable.element = completable
      .doOnComplete(lambda)
      .subscribe(CustomFirebaseEventHandlerCompleteAction(), LoginChainConsumer(userData, loginResponse, viewModel))
  }
}
