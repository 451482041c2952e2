/*
 * Checks login credentials and returns the form errors found, or an empty list when they pass.
 */
package com.syvodor.cabo.view.login

import android.util.Patterns
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.view.registration.FieldValidator

object LoginValidator {
    @JvmStatic
    fun isCredentialsValid(
        loginDetails: LoginDetails
    ): ArrayList<FieldValidator.FormErrors> {
        val errors = ArrayList<FieldValidator.FormErrors>()

        // Both fields are trimmed first. A bad email skips the password check, so a bad email with
        // a blank password yields only INVALID_EMAIL.
        if (!Patterns.EMAIL_ADDRESS.matcher(loginDetails.emailAddress.trim()).matches()) {
            errors.add(FieldValidator.FormErrors.INVALID_EMAIL)
        } else if (loginDetails.password
                .trim().isEmpty()
        ) {
            errors.add(FieldValidator.FormErrors.MISSING_PASSWORD)
        }
        return errors
    }
}
