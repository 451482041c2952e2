/*
 * Lists the states a change-password screen can be put in: loading, logout, form-validation
 * failures, API success, or an API error code.
 */
package com.syvodor.cabo.view.login.change_password

sealed class ChangePasswordViewState {
    object Loading : ChangePasswordViewState()
    class Logout(val email: String, val isLogoutSuccess: Boolean) : ChangePasswordViewState()
    data class ValidationFailed(val errors: List<PasswordValidator.FormErrors>) : ChangePasswordViewState()
    data class ApiSuccess(val message: String) : ChangePasswordViewState()
    data class ApiError(val errorCode: Int) : ChangePasswordViewState()
}
