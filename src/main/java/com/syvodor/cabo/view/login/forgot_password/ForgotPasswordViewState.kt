/*
 * Lists the states the forgot-password screen can show. Validation errors carry a string resource
 * id, while API errors carry a server code that may be null.
 */
package com.syvodor.cabo.view.login.forgot_password

import com.syvodor.cabo.view.login.change_password.PasswordValidator

sealed class ForgotPasswordViewState {
    object Loading : ForgotPasswordViewState()
    data class ValidationError(val errorCode: Int) : ForgotPasswordViewState()
    data class ValidationFailed(val errors: List<PasswordValidator.FormErrors>) :
        ForgotPasswordViewState()

    data class ApiSuccess(val message: String) : ForgotPasswordViewState()
    data class ApiError(val errorCode: Int?) : ForgotPasswordViewState()
}
