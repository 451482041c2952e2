/*
 * Validates the stored login details and, if they pass, calls the login API with "false"; nothing
 * happens when loginDetails is null.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.view.registration.FieldValidator.FormErrors

suspend fun LoginViewModel.attemptLogin(registerMode: String?, clearData: Boolean) {
  loginDetails?.let { loginDetails ->
    val errors = arrayListOf<FormErrors>()
    // The password is checked only when the email is non-blank, so at most one error is posted;
    // whitespace-only values count as empty.
    if (loginDetails.emailAddress.trim().isEmpty()) errors.add(FormErrors.INVALID_EMAIL) else {
      if (loginDetails.password.trim().isEmpty()) errors.add(FormErrors.MISSING_PASSWORD)
    }
    if (errors.isNotEmpty()) {
      viewState.postValue(LoginViewState.ValidationError(errors))
    } else {
      // A null registerMode is stored as "".
      loginDetails.registerMode = registerMode ?: ""
      executeLoginApi(loginDetails, clearData, "false")
    }
  }
}
