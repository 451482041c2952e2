/*
 * Renders each registration view state on the fragment. It fills the three date-of-birth
 * dropdowns, maps validation errors onto per-field messages, records a finished registration, and
 * turns server error codes into a toast, an alert or an unknown-error report. It also shows
 * generated screen names. DobResult, ValidationFailed and RegistrationError hide the loading
 * progress, while Loading shows it and the other states leave it alone. It shares
 * lastEditedScreenName and isScreenNameGenerated with ScreenNameTextWatcher.
 */
package com.syvodor.cabo.view.registration

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.Observer

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel

class RegistrationViewStateObserver(val fragment: RegistrationFragment) : Observer<RegistrationViewState> {

    override fun onChanged(state: RegistrationViewState) {
        when (state) {
            is RegistrationViewState.Loading -> fragment.showLoadingProgress(R.id.loadingProgressLayout)
            is RegistrationViewState.DobResult -> {
                fragment.hideLoadingProgress(R.id.loadingProgressLayout)
                // All three adapters use the same item layout. Because of the as? casts, a field
                // whose editText is not an AutoCompleteTextView gets no adapter instead of
                // throwing.
                val monthAdapter = ArrayAdapter(fragment.requireContext(), R.layout.registration_dob_item, state.result.months)
                (fragment.binding?.tilMonth?.editText as? AutoCompleteTextView)?.setAdapter(monthAdapter)
                val dobData = state.result
                val dateAdapter = ArrayAdapter(fragment.requireContext(), R.layout.registration_dob_item, dobData.dates)
                (fragment.binding?.tilDate?.editText as? AutoCompleteTextView)?.setAdapter(dateAdapter)
                val yearAdapter = ArrayAdapter(fragment.requireContext(), R.layout.registration_dob_item, dobData.years)
                (fragment.binding?.tilYear?.editText as? AutoCompleteTextView)?.setAdapter(yearAdapter)
            }
            is RegistrationViewState.ValidationFailed -> {
                fragment.hideLoadingProgress(R.id.loadingProgressLayout)
                val errors = state.errors
                // Every field's error is reassigned on each failure, and an empty string clears
                // the earlier message of any field that now passes.
                fragment.binding?.tilFirstName?.error =
                    if (errors.contains(FieldValidator.FormErrors.MISSING_FIRST_NAME)) fragment.getString(R.string.error_required_field) else ""
                fragment.binding?.tilSecondName?.error =
                    if (errors.contains(FieldValidator.FormErrors.MISSING_LAST_NAME)) fragment.getString(R.string.error_required_field) else ""
                // A missing email takes priority over an invalid one: with both in the set, only
                // the required-field message shows.
                fragment.binding?.tilEmail?.error = when {
                    errors.contains(FieldValidator.FormErrors.MISSING_EMAIL) -> fragment.getString(R.string.error_required_field)
                    errors.contains(FieldValidator.FormErrors.INVALID_EMAIL) -> fragment.getString(R.string.error_email_invalid)
                    else -> ""
                }
                fragment.binding?.tilScreenName?.error = when {
                    errors.contains(FieldValidator.FormErrors.MISSING_SCREENNAME) -> fragment.getString(R.string.error_required_field)
                    errors.contains(FieldValidator.FormErrors.INVALID_SCREEN_NAME) -> fragment.getString(R.string.error_screen_name_invalid)
                    else -> ""
                }
                // Removing the error icon leaves the end area of the password field free, so only
                // the message text marks the error.
                fragment.binding?.tilPassword?.setErrorIconDrawable(null)
                fragment.binding?.tilPassword?.error = when {
                    errors.contains(FieldValidator.FormErrors.MISSING_PASSWORD) -> fragment.getString(R.string.error_required_field)
                    errors.contains(FieldValidator.FormErrors.INVALID_PASSWORD) -> fragment.getString(R.string.error_password_invalid)
                    else -> ""
                }
                fragment.binding?.tilConfirmPassword?.setErrorIconDrawable(null)
                // The checks run in the order missing, invalid, not matching. For example, errors
                // {INVALID_CONFIRM_PASSWORD, PASSWORDS_NOT_MATCHING} show only the
                // invalid-password message.
                fragment.binding?.tilConfirmPassword?.error = when {
                    errors.contains(FieldValidator.FormErrors.MISSING_CONFIRM_PASSWORD) -> fragment.getString(R.string.error_required_field)
                    errors.contains(FieldValidator.FormErrors.INVALID_CONFIRM_PASSWORD) -> fragment.getString(R.string.error_password_invalid)
                    errors.contains(FieldValidator.FormErrors.PASSWORDS_NOT_MATCHING) -> fragment.getString(R.string.error_passwords_not_matching)
                    else -> ""
                }
                // The phone input wraps its text field inside a LinearLayout; the field is its second child.
                val phoneContainer = fragment.binding?.editTextPhoneNumber?.get(0)
                // Throws if the first child of editTextPhoneNumber is not a LinearLayout or its
                // second child is not an AppCompatEditText.
                val phoneEditText: TextView = (phoneContainer as LinearLayout)[1] as AppCompatEditText
                if (errors.contains(FieldValidator.FormErrors.MISSING_PHONE)) {
                    phoneEditText.error = fragment.getString(R.string.error_required_field)
                } else if (errors.contains(FieldValidator.FormErrors.INVALID_PHONE)) {
                    phoneEditText.error = fragment.getString(R.string.error_phone_number_invalid)
                } else if (errors.contains(FieldValidator.FormErrors.IS_PHONE_NO_VERIFIED) && errors.size == 1) {
                    // This is reached only when IS_PHONE_NO_VERIFIED is the sole error, as in
                    // {IS_PHONE_NO_VERIFIED}, so the unverified-phone step waits until every other
                    // field validates.
                    fragment.phoneNumberNotVerified()
                }
                if (errors.contains(FieldValidator.FormErrors.MISSING_PHONE)) {
                    phoneEditText.error = fragment.getString(R.string.error_required_field)
                }
            }
            is RegistrationViewState.RegistrationSuccess -> {
                // Stored for RegistrationResourceObserver, which reads this user on success. The
                // loading progress stays shown here.
                fragment.viewModel.registeredUser = state.user
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "email_reg_success")
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "total_reg_success")
            }
            is RegistrationViewState.ValidationAPISuccess -> fragment.phoneNumberNotVerified()
            is RegistrationViewState.RegistrationError -> {
                fragment.hideLoadingProgress(R.id.loadingProgressLayout)
                val errorMessage = state.errorMessage
                // Code 400 always shows the raw message as a toast, while code 10 does so only
                // when the message is non-empty. For example, code 10 with an empty message falls
                // through to the code lookup below.
                if (state.errorCode == 400 || (state.errorCode == 10 && errorMessage.isNotEmpty())) {
                    fragment.showToast(errorMessage)
                } else {
                    val activity = fragment.activity
                    // When the fragment is detached, nothing is shown for this error.
                    if (activity != null) {
                        // A code that Utils maps to the generic unknown text is reported through
                        // onUnknownError with the message appended. Any other code's mapped text
                        // is shown in an alert.
                        if (Utils.getErrorMessageFromErrorCode(activity, state.errorCode, false) == activity.getString(R.string.error_generic_unknown)) {
                            fragment.viewModel.onUnknownError(
                                BaseViewModel.UnknownErrorCabo("unknown error while registering" + errorMessage)
                            )
                        } else {
                            fragment.showSimpleAlert(Utils.getErrorMessageFromErrorCode(activity, state.errorCode, false))
                        }
                    }
                }
            }
            is RegistrationViewState.ScreenNameGenerated -> {
                // Tell the user when the name they typed was replaced by a different generated one.
                if (fragment.lastEditedScreenName.isNotEmpty()
                    && !fragment.lastEditedScreenName.equals(state.screenName, ignoreCase = true)
                ) {
                    // For example, typing "sam" and receiving "Sam7" toasts about "sam", while
                    // receiving "SAM" shows no toast because case is ignored.
                    val message = String.format(fragment.getString(R.string.screen_name_replaced), fragment.lastEditedScreenName)
                    fragment.showToast(message)
                }
                // Updated before setText, so when the watcher runs during setText it finds the
                // text equal to lastEditedScreenName.
                fragment.lastEditedScreenName = state.screenName
                fragment.binding?.editTextScreenName?.setText(state.screenName)
                // Puts the generated-name icon at the end of the field and clears any drawables on
                // the other sides.
                fragment.binding?.editTextScreenName?.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_screen_name_generated), null
                )
                // Set after setText, so whatever the watcher did during setText, the flag ends up
                // true.
                fragment.isScreenNameGenerated = true
            }
            else -> {}
        }
    }
}
