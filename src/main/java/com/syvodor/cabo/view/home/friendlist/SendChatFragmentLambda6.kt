/*
 * Routes LiveData updates to one of two fragments by a numeric selector, casting the stored
 * fragment and the emitted value to the types that branch expects. In the chat branch, a
 * successful Resource clears the repository's send result, shows a toast, hides the loader and
 * pops back. In the password branch, each view state drives the loader, per-field error text, a
 * password update followed by logout, or navigation to login. Validation and logout states are
 * reset to null after handling, and that null is ignored when it comes back through this observer.
 */
package com.syvodor.cabo.view.home.friendlist

import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.login.change_password.ChangePasswordFragment
import com.syvodor.cabo.view.login.change_password.ChangePasswordViewState
import com.syvodor.cabo.view.login.change_password.PasswordValidator

/**
 * Shared observer: [classId] 0 handles the send-message result of a [SendChatFragment],
 * any other value handles the view state of a [ChangePasswordFragment].
 */
class SendChatFragmentLambda6(val fragment: RegularBaseFragment, val classId: Int) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (classId) {
            0 -> {
                // The cast throws if selector 0 is paired with any other fragment type.
                val sendChatFragment = fragment as SendChatFragment
                // The null posted below after a success reaches this observer too.
                val resource = obj as Resource<*>? ?: return
                // Only the status whose ordinal is 0 takes the success path; every other status
                // returns without touching the UI, so the loader stays as it is.
                if (resource.status.ordinal == 0) {
                    // Clearing the result keeps a later re-observe from showing the toast and
                    // popping again; the posted null is dropped by the early return above.
                    sendChatFragment.viewModelChatList.chatRepository.sendMessageLiveData.postValue(null)
                    Toast.makeText(sendChatFragment.requireActivity(), sendChatFragment.getString(R.string.message_sent_successfully), Toast.LENGTH_SHORT).show()
                    sendChatFragment.hideLoadingProgress(R.id.loadingProgressLayout)
                    sendChatFragment.popBackStack()
                }
                return
            }
            else -> {
                val changePasswordFragment = fragment as ChangePasswordFragment
                // A null state matches none of the branches below, so nothing happens.
                val state = obj as ChangePasswordViewState?
                if (state is ChangePasswordViewState.Loading) {
                    changePasswordFragment.showLoadingProgress(R.id.loadingProgressLayout)
                } else if (state is ChangePasswordViewState.ValidationFailed) {
                    changePasswordFragment.hideLoadingProgress(R.id.loadingProgressLayout)
                    val errors = state.errors
                    changePasswordFragment.binding?.tilOldPassword?.setErrorIconDrawable(null as Drawable?)
                    // The checks run in order, so only the first matching error is shown; with
                    // both MISSING_OLD_PASSWORD and INVALID_OLD_PASSWORD present, the field shows
                    // the required-field message.
                    changePasswordFragment.binding?.tilOldPassword?.setError(
                        when {
                            errors.contains(PasswordValidator.FormErrors.MISSING_OLD_PASSWORD) -> changePasswordFragment.getString(R.string.error_required_field)
                            errors.contains(PasswordValidator.FormErrors.INVALID_OLD_PASSWORD) -> changePasswordFragment.getString(R.string.error_password_invalid)
                            errors.contains(PasswordValidator.FormErrors.OLD_PASSWORD_NOT_MATCHING) -> changePasswordFragment.getString(R.string.error_old_password_not_matching)
                            else -> ""
                        }
                    )
                    changePasswordFragment.binding?.tilNewPassword?.setErrorIconDrawable(null as Drawable?)
                    changePasswordFragment.binding?.tilNewPassword?.setError(
                        when {
                            errors.contains(PasswordValidator.FormErrors.MISSING_NEW_PASSWORD) -> changePasswordFragment.getString(R.string.error_required_field)
                            errors.contains(PasswordValidator.FormErrors.INVALID_NEW_PASSWORD) -> changePasswordFragment.getString(R.string.error_password_invalid)
                            else -> ""
                        }
                    )
                    changePasswordFragment.binding?.tilConfirmPassword?.setErrorIconDrawable(null as Drawable?)
                    changePasswordFragment.binding?.tilConfirmPassword?.setError(
                        when {
                            errors.contains(PasswordValidator.FormErrors.MISSING_CONFIRM_PASSWORD) -> changePasswordFragment.getString(R.string.error_required_field)
                            errors.contains(PasswordValidator.FormErrors.INVALID_CONFIRM_PASSWORD) -> changePasswordFragment.getString(R.string.error_password_invalid)
                            // The mismatch check comes last, so a missing or invalid confirm field
                            // takes precedence over it.
                            errors.contains(PasswordValidator.FormErrors.PASSWORDS_NOT_MATCHING) -> changePasswordFragment.getString(R.string.error_passwords_not_matching)
                            else -> ""
                        }
                    )
                    // Resetting the state stops the same errors from being re-applied when the
                    // observer is attached again.
                    changePasswordFragment.viewModel.viewState.postValue(null)
                } else if (state is ChangePasswordViewState.ApiSuccess) {
                    val changePasswordViewModel = changePasswordFragment.viewModel
                    val requireActivity = changePasswordFragment.requireActivity()
                    // The loader is not hidden here; it stays visible until a Logout state is
                    // handled.
                    changePasswordViewModel.updatePassword(requireActivity)
                    changePasswordFragment.viewModel.logoutUser()
                } else if (state is ChangePasswordViewState.Logout) {
                    changePasswordFragment.hideLoadingProgress(R.id.loadingProgressLayout)
                    // When logout fails, the loader is hidden and the state is cleared, but the
                    // user stays on this screen with no message.
                    if (state.isLogoutSuccess) {
                        val text = changePasswordFragment.getString(R.string.reset_password_success)
                        changePasswordFragment.showToast(text)
                        // The login screen opens without this screen on the back stack and
                        // receives the email under the "email" key.
                        changePasswordFragment.navigateWithoutBackStack(R.id.loginFragment, bundleOf("email" to state.email))
                    }
                    // This reset runs for both logout outcomes.
                    changePasswordFragment.viewModel.viewState.postValue(null)
                }
                return
            }
        }
    }
}
