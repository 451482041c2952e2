/*
 * Checks a reset-password form and reports every problem found as a list of FormErrors. One shared
 * list is cleared and refilled on each call, and that same list is returned. A caller holding an
 * earlier result therefore sees it replaced by the next call.
 */
package com.syvodor.cabo.view.login.change_password

import com.syvodor.cabo.data.entities.ResetPasswordData
import com.syvodor.cabo.utils.Utils

import java.util.ArrayList

object PasswordValidator {
    @JvmField
    val formErrors = ArrayList<FormErrors>()

    @JvmStatic
    fun isFormValid(resetPasswordData: ResetPasswordData, checkOldPassword: Boolean): ArrayList<FormErrors> {
        formErrors.clear()

        // Old-password checks run only when the caller asks for them, so a reset flow that has no
        // old password can skip them.
        if (checkOldPassword) {
            if (resetPasswordData.oldPassword.isEmpty()) {
                formErrors.add(FormErrors.MISSING_OLD_PASSWORD)
            }
            if (Utils.isPasswordNotValid(resetPasswordData.oldPassword)) {
                formErrors.add(FormErrors.INVALID_OLD_PASSWORD)
            }
        }

        // Checks do not stop at the first failure: newPassword "abc" with confirmPassword "" adds
        // MISSING_CONFIRM_PASSWORD and PASSWORDS_NOT_MATCHING, plus any invalid flags Utils
        // raises.
        if (resetPasswordData.newPassword.isEmpty()) {
            formErrors.add(FormErrors.MISSING_NEW_PASSWORD)
        }
        if (resetPasswordData.confirmPassword.isEmpty()) {
            formErrors.add(FormErrors.MISSING_CONFIRM_PASSWORD)
        }

        if (Utils.isPasswordNotValid(resetPasswordData.newPassword)) {
            formErrors.add(FormErrors.INVALID_NEW_PASSWORD)
        }
        if (Utils.isPasswordNotValid(resetPasswordData.confirmPassword)) {
            formErrors.add(FormErrors.INVALID_CONFIRM_PASSWORD)
        }
        if (resetPasswordData.newPassword != resetPasswordData.confirmPassword) {
            formErrors.add(FormErrors.PASSWORDS_NOT_MATCHING)
        }

        return formErrors
    }

    enum class FormErrors {
        OLD_PASSWORD_NOT_MATCHING,
        MISSING_OLD_PASSWORD,
        INVALID_OLD_PASSWORD,
        MISSING_NEW_PASSWORD,
        INVALID_NEW_PASSWORD,
        MISSING_CONFIRM_PASSWORD,
        INVALID_CONFIRM_PASSWORD,
        PASSWORDS_NOT_MATCHING,
    }
}
