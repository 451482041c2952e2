/*
 * Turns a failure in resolving or switching on the chat user into a login error state, with the
 * code chosen from the login response.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.remote.network.NetworkResponse
import io.reactivex.functions.Consumer

class LoginErrorConsumer(
  private val loginResponse: NetworkResponse.Success<*>,
  private val viewModel: LoginViewModel
) : Consumer<Any> {
  override fun accept(error: Any?) {
    // A response with a chat id yields code 701; otherwise the response's email, or "", is copied
    // into loginDetails when present, and the response's own code is posted.
    if ((loginResponse.body as LoginResponse).data?.user?.chatID != null) {
      viewModel.viewState.postValue(LoginViewState.LoginError(701))
    } else {
      var loginDetails = viewModel.loginDetails
      if (loginDetails != null) {
        loginDetails.emailAddress = (loginResponse.body as LoginResponse).data?.user?.emailAddress ?: ""
      }
      viewModel.viewState.postValue(LoginViewState.LoginError((loginResponse.body as LoginResponse).code))
    }
  }
}
