/*
 * Finishes the fallback login once the chat user has been switched on.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.remote.network.NetworkResponse
import io.reactivex.functions.Consumer

class LoginUserConsumer(
  private val userData: User,
  private val loginResponse: NetworkResponse.Success<*>,
  private val viewModel: LoginViewModel
) : Consumer<Any> {
  override fun accept(result: Any?) {
    val user = result as sdk.chat.core.dao.User?
    if (user?.email != null && user.metaStringForKey("user_id") != null) {
      viewModel.settingsRepository.isLoggedIn = true
      viewModel.settingsRepository.caboToken = (loginResponse.body as LoginResponse).data?.sessionToken
        ?: ""
      viewModel.viewState.postValue(LoginViewState.LoginSuccess(userData, arrayListOf()))
    }
  }
}
