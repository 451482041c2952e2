/*
 * Sealed set of states the registration screen renders, covering loading, date-of-birth results,
 * validation errors, success, server errors and a generated screen name.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.data.entities.DobData
import com.syvodor.cabo.data.entities.User

sealed class RegistrationViewState {
    object Loading : RegistrationViewState()
    data class DobResult(val result: DobData) : RegistrationViewState()
    data class ValidationFailed(val errors: List<FieldValidator.FormErrors>) : RegistrationViewState()
    data class RegistrationSuccess(val user: User) : RegistrationViewState()
    /**
     * The user text defaults to an empty string, so this state can be created with no arguments.
     */
    data class ValidationAPISuccess(val user: String = "") : RegistrationViewState()
    data class RegistrationError(val errorCode: Int, val errorMessage: String) : RegistrationViewState()
    data class ScreenNameGenerated(val screenName: String) : RegistrationViewState()
}
