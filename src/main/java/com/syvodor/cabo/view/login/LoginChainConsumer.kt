/*
 * Handles a failed chat authentication as a fallback path. It loads or creates the local chat user
 * entity for the response's chat id and switches that user on. The result is reported through
 * LoginErrorConsumer or LoginUserConsumer.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.remote.network.NetworkResponse
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleCreate
import sdk.guru.common.RX
import sdk.chat.core.session.ChatSDK

class LoginChainConsumer(
  private val userData: User,
  private val loginResponse: NetworkResponse.Success<*>,
  private val viewModel: LoginViewModel
) : Consumer<Any> {
  override fun accept(it: Any?) {
    (it as Throwable?)?.message
    // Without a CompositeDisposable nothing is started, so the failure posts no view state.
    var compositeDisposable = viewModel.compositeDisposable
    if (compositeDisposable != null) {
      // After a failed authentication, resolve the chat user for the chat id and switch it on
      val chatID = (loginResponse.body as LoginResponse).data?.user?.chatID
      // Runs on RX.db() because of the subscribeOn below; a null chatID is passed unchanged to
      // fetchOrCreateEntityWithEntityID.
      val lambda = SingleOnSubscribe<sdk.chat.core.dao.User> {
        it.onSuccess(ChatSDK.db().fetchOrCreateEntityWithEntityID(sdk.chat.core.dao.User::class.java, chatID))
      }
      // Errors reach LoginErrorConsumer via doOnError and are then absorbed by the empty error
      // handler. The subscription is tied to the view model's CompositeDisposable.
      compositeDisposable.add(
        SingleCreate<sdk.chat.core.dao.User>(lambda).subscribeOn(RX.db())
          .flatMap(LoginUserToSingleFunction())
          .doOnError(LoginErrorConsumer(loginResponse, viewModel))
          .doOnSuccess(LoginUserConsumer(userData, loginResponse, viewModel))
          .subscribe({ }, { })
      )
    }
  }
}
