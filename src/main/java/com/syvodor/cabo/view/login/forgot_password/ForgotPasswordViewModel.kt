/*
 * Drives the forgot-password screen. forgotPassword checks the address held in emailAddress, calls
 * the repository inside viewModelScope and posts one ForgotPasswordViewState to viewState for the
 * screen to observe. Network and unknown failures go to the base class handlers instead of
 * becoming a state.
 */
package com.syvodor.cabo.view.login.forgot_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syvodor.cabo.R
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    val caboRepository: CaboRepository
) : BaseViewModel<ForgotPasswordViewModel>() {


    val viewState = MutableLiveData<ForgotPasswordViewState>()

    var emailAddress: String = ""

    fun forgotPassword() {
        viewModelScope.launch {
            when {
                // Checks run on the untrimmed text, so an address made only of spaces passes the
                // empty check. Trimming happens only for the request.
                emailAddress.isEmpty() -> {
                    viewState.postValue(ForgotPasswordViewState.ValidationError(R.string.string_field_cannot_be_empty))
                    return@launch
                }
                // Each validation failure posts a string resource id and returns before any
                // request is made. This branch fires when Utils.validateEmail returns true.
                Utils.validateEmail(emailAddress) -> {
                    viewState.postValue(ForgotPasswordViewState.ValidationError(R.string.string_email_not_valid))
                    return@launch
                }
            }
            when (val response = caboRepository.performForgotPassword(
                emailAddress.trim()
            )) {
                is NetworkResponse.Success -> {
                    when {
                        // A successful response whose body code is 4 or 5 is still shown as an API
                        // error carrying that code.
                        response.body.code == 4 || response.body.code == 5 -> {
                            viewState.postValue(ForgotPasswordViewState.ApiError(response.body.code))
                        }
                        else -> {
                            viewState.postValue(
                                ForgotPasswordViewState.ApiSuccess(
                                    response.body.message ?: ""
                                )
                            )
                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    viewState.postValue(
                        ForgotPasswordViewState.ApiError(
                            response.body.code
                        )
                    )
                }
                is NetworkResponse.NetworkError -> onNetworkError()
                is NetworkResponse.UnknownError -> onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error in forgot password"))
            }
        }
    }

}
