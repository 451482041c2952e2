/*
 * Drives the change-password screen, where results reach the UI only as values posted to viewState
 * from coroutines in viewModelScope. performChangePassword checks the form in resetPasswordData
 * against the stored user's password, sends the reset request with the saved token, and on success
 * writes the new password back to both repositories. logoutUser clears the logged-in flag and
 * reports the user's email. updatePassword hands the stored login to the system credential manager
 * for users whose registerMode is neither "2" nor "4", recording the outcome in rememberMe.
 */
package com.syvodor.cabo.view.login.change_password

import android.content.Context

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syvodor.cabo.data.entities.ResetPasswordData
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.reset_package.ResetPasswordRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.view.base.BaseViewModel

import kotlinx.coroutines.launch

class ChangePasswordViewModel (private val caboRepository: CaboRepository,
                               private val settingsRepository: SettingsRepository,
                               chatRepository: ChatRepository,
                               private val context: Context
): BaseViewModel<ChangePasswordViewModel>() {

    @JvmField
    val resetPasswordData = ResetPasswordData()
    var userData = User()
    val viewState = MutableLiveData<ChangePasswordViewState>()
    /**
     * Built lazily, so the credential manager is only created the first time a credential is
     * saved.
     */
    private val credentialManager: CredentialManager by lazy { CredentialManager.create(context) }

    //region Action

    fun logoutUser() {
        viewModelScope.launch {
            try {
                settingsRepository.isLoggedIn = false
                viewState.apply {
                    // With no logged-in user, the Logout state carries an empty string as the
                    // email.
                    postValue(ChangePasswordViewState.Logout(caboRepository.getLoggedInUser()?.emailAddress ?: "", isLogoutSuccess = true))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                viewState.apply {
                    postValue(ChangePasswordViewState.Logout(caboRepository.getLoggedInUser()?.emailAddress ?: "", isLogoutSuccess = false))
                }
            }
        }
    }

    fun performChangePassword(){
        viewModelScope.launch {
            val formErrors = PasswordValidator.formErrors
            // The returned collection is extended below with the old-password check, so every
            // error is reported in one ValidationFailed state.
            val validationErrors = PasswordValidator.isFormValid(resetPasswordData, true)

            val userId = caboRepository.getLoggedInUser()?.userID
            val oldPassword: String? = caboRepository.getLoggedInUser()?.password
            // With no logged-in user, the stored password is null, so this check fails unless the
            // entered old password is also null.
            if (oldPassword != resetPasswordData.oldPassword) {
                validationErrors.add(PasswordValidator.FormErrors.OLD_PASSWORD_NOT_MATCHING)
            }
            if (validationErrors.isNotEmpty()) {
                viewState.postValue(ChangePasswordViewState.ValidationFailed(validationErrors))
                return@launch
            } else if (userId?.isEmpty() == true) {
                onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error while validation in changing password"))
                return@launch
            }

            val body = ResetPasswordRequest(
                userID = userId,
                password = resetPasswordData.newPassword
            )
            val token = settingsRepository.caboToken
            val networkResponse = caboRepository.performResetPassword(body, token)
            when (networkResponse) {
                is NetworkResponse.Success -> {
                    // If the user can no longer be loaded, the coroutine ends without posting any
                    // state.
                    userData = caboRepository.getLoggedInUser() ?: return@launch
                    userData.apply {
                        // password is the field the old-password check reads, so the next change
                        // must enter this new password as the old one.
                        password = resetPasswordData.newPassword
                        this.oldPassword = resetPasswordData.newPassword
                    }
                    caboRepository.saveUserDetails(userData)
                    // password was just set from newPassword, so the !! throws only if newPassword
                    // was null.
                    settingsRepository.userPW = userData.password!!
                    settingsRepository.isLoggedIn = true
                    // A missing server message is posted as an empty string.
                    viewState.postValue(ChangePasswordViewState.ApiSuccess(networkResponse.body.message ?: ""))
                }
                is NetworkResponse.ApiError -> viewState.postValue(ChangePasswordViewState.ApiError(networkResponse.body.code))
                is NetworkResponse.NetworkError -> onNetworkError()
                is NetworkResponse.UnknownError -> onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error while changing password"))
            }
        }
    }

    //endregion

    // Stores the credentials with the system credential manager; remember-me is reset when that fails
    private suspend fun saveCredential(
        activity: FragmentActivity,
        username: String,
        password: String
    ) {
        try {
            // rememberMe is set before the request, and both failure paths reset it to "none", so
            // it stays "true" only when the credential is created.
            settingsRepository.rememberMe = "true"
            credentialManager.createCredential(
                request = CreatePasswordRequest(id = username, password = password),
                context = activity,
            )
        } catch (e: CreateCredentialCancellationException) {
            settingsRepository.rememberMe = "none"
        } catch (e: CreateCredentialException) {
            settingsRepository.rememberMe = "none"
        }
    }

    fun updatePassword(requireActivity: FragmentActivity){
        viewModelScope.launch {
            val userData = caboRepository.getLoggedInUser()
            if (userData != null && userData.registerMode != "2" && userData.registerMode != "4"){
                val id = listOf("emailAddress=${userData.emailAddress}", "phoneNumber=${userData.phoneNumber}", "screenName=${userData.screenName}").joinToString(separator = "/").replace(" ", "").trim()
                // A user without a stored password offers an empty string to the credential
                // manager.
                val password = userData.password ?: ""
                saveCredential(
                    activity = requireActivity,
                    username = id,
                    password = password
                )
            }
        }
    }
}
