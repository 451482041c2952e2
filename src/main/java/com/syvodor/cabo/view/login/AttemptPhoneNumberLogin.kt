/*
 * Checks the stored phone-number login details and calls executeLoginApi only when both fields are
 * non-blank. Otherwise it posts a ValidationError to viewState.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.view.login.LoginViewState.ValidationError
import com.syvodor.cabo.view.registration.FieldValidator
import com.syvodor.cabo.view.registration.FieldValidator.FormErrors.INVALID_PHONE
import com.syvodor.cabo.view.registration.FieldValidator.FormErrors.MISSING_PASSWORD

internal suspend fun LoginViewModel.attemptPhoneNumberLogin(
    registerMode: String?,
    clearData: Boolean
) {
    // Does nothing when loginDetails is null.
    loginDetails?.let {
        val requestErrors = arrayListOf<FieldValidator.FormErrors>()
        
        // Only the first blank field is reported, so a blank phone number hides a blank password.
        if (it.phoneNumber.trim().isEmpty())
            requestErrors.add(INVALID_PHONE)
        else if (it.password.trim().isEmpty())
            requestErrors.add(MISSING_PASSWORD)
        
        if (requestErrors.isNotEmpty())
            viewState.postValue(ValidationError(requestErrors))
        else {
            it.registerMode = registerMode ?: ""
            executeLoginApi(it, clearData, tempImage = "false")
        }
    }
}
