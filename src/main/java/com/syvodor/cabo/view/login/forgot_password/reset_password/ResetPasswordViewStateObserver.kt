/*
 * Maps each ChangePasswordViewState from ResetPasswordViewModel onto ResetPasswordFragment:
 * Loading shows the spinner and every other state hides it, validation errors are split across the
 * two password fields, and results become a toast, an alert or navigation. On Logout it reads the
 * new password back from the view model, so resetPasswordData must still hold it when that state
 * arrives.
 */
package com.syvodor.cabo.view.login.forgot_password.reset_password

import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.login.change_password.ChangePasswordViewState
import com.syvodor.cabo.view.login.change_password.PasswordValidator

/**
 * Shows the reset screen's outcomes: field errors, the server's error, and on success the login
 * screen with the account and its new password filled in.
 */
class ResetPasswordViewStateObserver(private val activity: ResetPasswordFragment) : Observer<ChangePasswordViewState> {
    override fun onChanged(value: ChangePasswordViewState) {
        // A null binding skips only the field errors; the other calls still go to the fragment.
        val binding = activity.binding
        when (value) {
            is ChangePasswordViewState.Loading -> activity.showLoadingProgress(R.id.progress)
            is ChangePasswordViewState.ValidationFailed -> {
                activity.hideLoadingProgress(R.id.progress)
                // A missing password outranks an invalid one: with both errors present, only the
                // required-field message shows, and the empty string replaces any earlier message
                // when neither applies.
                binding?.tilNewPassword?.error = when {
                    value.errors.contains(PasswordValidator.FormErrors.MISSING_NEW_PASSWORD) -> activity.getString(R.string.error_required_field)
                    value.errors.contains(PasswordValidator.FormErrors.INVALID_NEW_PASSWORD) -> activity.getString(R.string.error_password_invalid)
                    else -> ""
                }
                // Checked in the order missing, invalid, mismatch; for example, errors
                // INVALID_CONFIRM_PASSWORD and PASSWORDS_NOT_MATCHING together show only the
                // invalid message.
                binding?.tilConfirmPassword?.error = when {
                    value.errors.contains(PasswordValidator.FormErrors.MISSING_CONFIRM_PASSWORD) -> activity.getString(R.string.error_required_field)
                    value.errors.contains(PasswordValidator.FormErrors.INVALID_CONFIRM_PASSWORD) -> activity.getString(R.string.error_password_invalid)
                    value.errors.contains(PasswordValidator.FormErrors.PASSWORDS_NOT_MATCHING) -> activity.getString(R.string.error_passwords_not_matching)
                    else -> ""
                }
            }
            is ChangePasswordViewState.ApiSuccess -> {
                activity.hideLoadingProgress(R.id.progress)
                activity.showToast(activity.getString(R.string.reset_password_success))
            }
            is ChangePasswordViewState.ApiError -> {
                activity.hideLoadingProgress(R.id.progress)
                activity.showSimpleAlert(Utils.getErrorMessageFromErrorCode(activity.requireContext(), value.errorCode, false))
            }
            is ChangePasswordViewState.Logout -> {
                activity.hideLoadingProgress(R.id.progress)
                activity.showToast(activity.getString(R.string.reset_password_success))
                // Opens login with the account and the new password filled in; the email is empty
                // when the view model had no user email.
                activity.navigateToLogin(value.email, activity.viewModel.resetPasswordData.newPassword)
            }
        }
    }
}
