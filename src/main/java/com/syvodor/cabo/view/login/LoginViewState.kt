/*
 * Lists every outcome a login flow can report, as subclasses of one sealed class. Each outcome
 * carries only the data it needs, so a `when` over LoginViewState can cover every case without an
 * else branch.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.view.registration.FieldValidator

sealed class LoginViewState {
    object Loading: LoginViewState()
    /**
     * screenNames is nullable, so a success can arrive without a list of screen names.
     */
    data class LoginSuccess(val user:User,val screenNames: List<ScreenName>?):
        LoginViewState()
    data class LoginSuccessMultipleUSer(val screenNames: List<ScreenName>?):
        LoginViewState()
    /**
     * needToCheck defaults to false when no value is given.
     */
    data class CheckForBackUp(val needToCheck:Boolean=false):LoginViewState()
    data class PasswordTemporary(val loginDetails: LoginData)
        : LoginViewState()
    /**
     * errorCode may be null when the failure has no numeric code.
     */
    data class LoginError(val errorCode:Int?):LoginViewState()
    data class ValidationError(val validationErrors: ArrayList<FieldValidator.FormErrors>):LoginViewState()
    data class SocialLoginError(val loginMode:String):LoginViewState()
    data class TrySocialRegistration(val loginDetails: LoginDetails):LoginViewState()
    object ChatIdUpdateSuccess:LoginViewState()
    object ChatIdUpdateFailed:LoginViewState()
    data class RegistrationSuccess(val user:User):LoginViewState()
    object RevokeDeleteUserSuccess:LoginViewState()
}
