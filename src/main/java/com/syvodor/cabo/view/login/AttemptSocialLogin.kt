/*
 * Checks social-login credentials with LoginValidator, then either posts a SocialLoginError naming
 * the client or passes the details to executeLoginApi.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.view.login.LoginViewState.SocialLoginError

internal suspend fun LoginViewModel.attemptSocialLogin(
    loginDetails: LoginDetails,
    loginClient: String,
    clearData: Boolean,
    isPlaceholderImage: String
) {
    // Any non-empty error list counts as a failure.
    if (LoginValidator.isCredentialsValid(loginDetails).isNotEmpty())
        viewState.postValue(SocialLoginError(loginClient))
    else
        executeLoginApi(loginDetails, clearData, isPlaceholderImage)
}
