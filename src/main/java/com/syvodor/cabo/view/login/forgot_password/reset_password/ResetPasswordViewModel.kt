/*
 * performResetPassword checks resetPasswordData locally, then sends the new password with the user
 * id and session token from loginData, and reports each outcome through viewState. The caller must
 * fill loginData before calling, because both the user id and the token come from it. Network and
 * unknown failures go to the BaseViewModel handlers instead of viewState.
 */
package com.syvodor.cabo.view.login.forgot_password.reset_password

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.ResetPasswordData
import com.syvodor.cabo.data.entities.reset_package.ResetPasswordRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.login.LoginData
import com.syvodor.cabo.view.login.change_password.ChangePasswordViewState
import com.syvodor.cabo.view.login.change_password.PasswordValidator
import kotlinx.coroutines.launch

/**
 * Sets a new password for an account that logged in with a temporary one. The session token of
 * that login authorises the change; afterwards the user logs in again with the new password.
 */
class ResetPasswordViewModel(
    private val caboRepository: CaboRepository,
    private val settingsRepository: SettingsRepository,
    private val context: Context
) : BaseViewModel<ResetPasswordViewModel>() {

    @JvmField
    val resetPasswordData = ResetPasswordData()
    /**
     * A var, so the screen can hand in the login result before a reset is tried.
     */
    var loginData = LoginData()
    /**
     * Written with postValue from the coroutine, so observers receive each state on the main
     * thread.
     */
    val viewState = MutableLiveData<ChangePasswordViewState>()

    fun performResetPassword() {
        viewModelScope.launch {
            // There is no old password to type here
            val validationErrors = PasswordValidator.isFormValid(resetPasswordData, false)
            if (validationErrors.isNotEmpty()) {
                // Returning before Loading is posted means a validation failure never shows the
                // spinner.
                viewState.postValue(ChangePasswordViewState.ValidationFailed(ArrayList(validationErrors)))
                return@launch
            }
            viewState.postValue(ChangePasswordViewState.Loading)
            val body = ResetPasswordRequest(
                userID = loginData.user?.userID,
                password = resetPasswordData.newPassword
            )
            // A null user id or token is sent as it is, with no local check; an ApiError without a
            // code is reported as 0.
            when (val response = caboRepository.performResetPassword(body, loginData.sessionToken)) {
                is NetworkResponse.Success -> {
                    // One state only: a second postValue before the first is delivered would replace it
                    viewState.postValue(ChangePasswordViewState.Logout(loginData.user?.emailAddress ?: "", true))
                }
                is NetworkResponse.ApiError -> viewState.postValue(ChangePasswordViewState.ApiError(response.body.code ?: 0))
                is NetworkResponse.NetworkError -> onNetworkError()
                is NetworkResponse.UnknownError -> onUnknownError(UnknownErrorCabo("unknown error while resetting password"))
            }
        }
    }
}
