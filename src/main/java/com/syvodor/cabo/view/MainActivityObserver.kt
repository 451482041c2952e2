/*
 * One Observer class serves two screens, chosen by classId. With 0, the target is MainActivity and
 * a true value hides its first dialog. With any other id, the target is a LoginByEmailFragment and
 * each LoginViewState becomes a UI step: a loading spinner, field errors, alerts, navigation,
 * view-model calls or a Drive backup check. Some state spans events. LoginSuccess stores
 * mOpenFileId, and CheckForBackUp later reads it. RegistrationSuccess stores
 * viewModel.registeredUser, and ChatIdUpdateSuccess later reads it, so that user must already be
 * stored when ChatIdUpdateSuccess arrives.
 */
package com.syvodor.cabo.view

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.utils.DriveServiceHelperCallable
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.settings.LogoutDialog
import com.syvodor.cabo.view.login.LoginByEmailFragment
import com.syvodor.cabo.view.login.LoginByEmailFragmentFailureListener
import com.syvodor.cabo.view.login.LoginByEmailFragmentSuccessListener
import com.syvodor.cabo.view.login.LoginViewState
import com.syvodor.cabo.view.login.RevertDeletionCloseListener
import com.syvodor.cabo.view.login.RevertDeletionDismissAction
import com.syvodor.cabo.view.login.RevertDeletionYesListener
import com.syvodor.cabo.view.registration.FieldValidator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Tasks

/**
 * target and classId are fixed at construction and must match. classId 0 needs a MainActivity
 * target and Boolean values; any other id needs a LoginByEmailFragment target and LoginViewState
 * values. Otherwise the cast in onChanged throws.
 */
class MainActivityObserver(private val target: Any, private val classId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val activity: MainActivity = this@MainActivityObserver.target as MainActivity
                // The value must be a non-null Boolean, because a null would fail this cast.
                val it = value as Boolean
                if (it) {
                    // Only true acts; false leaves the dialog as it is.
                    activity.hideFirstDialog(false)
                }
            } else -> {
                val activity: LoginByEmailFragment = this@MainActivityObserver.target as LoginByEmailFragment
                val viewState = value as LoginViewState
                // requireActivity throws if the fragment is not attached, so this runs before any
                // state is handled. The result is used for error-message lookup and Google
                // sign-in.
                val activity2 = activity.requireActivity()
                when (viewState) {
                    is LoginViewState.Loading -> activity.showLoadingProgress(R.id.loadingProgressLayout)
                    is LoginViewState.ValidationError -> {
                        // Each result state, such as this one, hides the spinner that Loading
                        // showed.
                        activity.hideLoadingProgress(R.id.loadingProgressLayout)
                        val validationErrors = (viewState as LoginViewState.ValidationError).validationErrors
                        val binding = activity.binding
                        val emailLayout = binding?.emailTil
                        // MISSING_EMAIL takes priority over INVALID_EMAIL. With both in the set,
                        // the empty-email text is shown. With neither, the error becomes an empty
                        // string, which replaces any earlier message.
                        emailLayout?.error =
                                when {
                                    validationErrors.contains(FieldValidator.FormErrors.MISSING_EMAIL) -> activity.getString(R.string.email_is_empty)
                                    validationErrors.contains(FieldValidator.FormErrors.INVALID_EMAIL) -> activity.getString(R.string.invalid_email_msg)
                                    else -> ""
                                }
                        val passwordLayout = activity.binding?.passwordTil
                        // The error icon is removed, so the password field shows only the text.
                        passwordLayout?.errorIconDrawable = null
                        passwordLayout?.error =
                            if (validationErrors.contains(FieldValidator.FormErrors.MISSING_PASSWORD)) {
                                activity.getString(R.string.email_is_empty)
                            } else ""
                    }
                    is LoginViewState.SocialLoginError -> {
                        activity.hideLoadingProgress(R.id.loadingProgressLayout)
                        // loginMode is formatted into the login_social_error string as its
                        // argument.
                        val errorMessage = activity.getString(
                            R.string.login_social_error,
                            (viewState as LoginViewState.SocialLoginError).loginMode
                        )
                        activity.showSimpleAlert(errorMessage)
                    }
                    is LoginViewState.LoginError -> {
                        activity.hideLoadingProgress(R.id.loadingProgressLayout)
                        val errorCode = (viewState as LoginViewState.LoginError).errorCode
                        // A null errorCode shows nothing at all, and the spinner is already
                        // hidden.
                        errorCode?.toInt()?.let { intCheck ->
                            // 407: the account is pending deletion, offer to revert it
                            if (intCheck == 407) {
                                // All three button listeners are attached before create and show.
                                // The yes listener gets the dialog itself, and the no action gets
                                // it too.
                                val bulder = LogoutDialog(activity.requireContext(), "revertDB")
                                bulder.cancelable = true
                                bulder.closeIconClickListener(RevertDeletionCloseListener(activity))
                                bulder.yesButtonClickListener(RevertDeletionYesListener(bulder, activity))
                                bulder.noButtonClickListener(RevertDeletionDismissAction(bulder))
                                bulder.create().show()
                            } else {
                                // Every code other than 407 is turned into alert text by Utils,
                                // with false as the final flag.
                                activity.showSimpleAlert(Utils.getErrorMessageFromErrorCode(activity2!!, intCheck, false))
                            }
                        }
                    }
                    is LoginViewState.TrySocialRegistration -> {
                        // Any registerMode other than "2" goes to the Apple path, with the email
                        // trimmed of surrounding whitespace.
                        if ((viewState as LoginViewState.TrySocialRegistration).loginDetails.registerMode == "2") {
                            // stored Google sign-in account
                            val account = GoogleSignIn.getLastSignedInAccount(activity2)
                            activity.viewModel.attemptGoogleRegistration(account)
                        } else {
                            activity.viewModel.attemptAppleRegistration(
                                viewState.loginDetails.name,
                                viewState.loginDetails.emailAddress.trim(),
                                viewState.loginDetails.uid,
                                viewState.loginDetails.imageUrl
                            )
                        }
                    }
                    is LoginViewState.LoginSuccess -> {
                        // A null chatID is stored as an empty string. The CheckForBackUp branch
                        // later reads this field.
                        activity.mOpenFileId = (viewState as LoginViewState.LoginSuccess).user.chatID ?: ""
                        activity.hideLoadingProgress(R.id.loadingProgressLayout)
                        // The home menu is reached only when all three hold: the phone number is
                        // non-empty, the screen name is non-empty, and isPhoneNumberVerified is
                        // exactly "1". For example, a verified flag of "0" goes to
                        // createProfileFragment.
                        if (!(viewState as LoginViewState.LoginSuccess).user.phoneNumber.isNullOrEmpty() &&
                            !(viewState as LoginViewState.LoginSuccess).user.screenName.isNullOrEmpty() &&
                            (viewState as LoginViewState.LoginSuccess).user.isPhoneNumberVerified == "1"
                        ) {
                            // isFromRegister is compared as a string. Any value other than
                            // "false", including "true", takes the create-profile action.
                            if (activity.isFromRegister == "false") {
                                activity.navigateWithoutBackStack(
                                    R.id.main_menu,
                                    bundleOf("isFromLogin" to true)
                                )
                                FBAnalyticsHelper.logEvent(activity.requireActivity(), "login_to_homescreen")
                                // A MessageEvent is published on RxBus only on this home-screen
                                // path, after navigation starts.
                                RxBus.publish(MessageEvent())
                            } else {
                                activity.navigateWithoutBackStack(
                                    R.id.action_verifyMobileOTPCodeFragment_to_createProfileFragment,
                                    null
                                )
                            }
                        } else {
                                activity.navigateWithoutBackStack(
                                    R.id.createProfileFragment,
                                    bundleOf("isFromLogin" to true)
                                )
                        }
                        // postValue runs for every LoginSuccess, whichever screen was chosen.
                        // postValue can also be called off the main thread.
                        MainActivity.isNewLogin.postValue(true)
                    }
                    is LoginViewState.LoginSuccessMultipleUSer -> {
                    }
                    is LoginViewState.PasswordTemporary -> {
                        activity.hideLoadingProgress(R.id.loadingProgressLayout)
                        val loginData = (viewState as LoginViewState.PasswordTemporary).loginDetails
                        // The login details go in the bundle under the "loginData" key for the
                        // create-password screen.
                        activity.navigateWithoutBackStack(R.id.action_loginFragment_to_createPasswordFragment, bundleOf("loginData" to loginData))
                    }
                    is LoginViewState.RegistrationSuccess -> {
                        // The user is kept so that ChatIdUpdateSuccess can reuse its registerMode.
                        activity.viewModel.registeredUser = (viewState as LoginViewState.RegistrationSuccess).user
                    }
                    is LoginViewState.ChatIdUpdateFailed -> {
                        activity.hideLoadingProgress(R.id.loadingProgressLayout)
                        // No alert is shown here; the failure goes through the view model's
                        // unknown-error path.
                        activity.viewModel.onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error while login"))
                    }
                    is LoginViewState.ChatIdUpdateSuccess -> {
                        // Login runs again with the stored user's registerMode and the fragment's
                        // clearData.
                        activity.viewModel.attemptLogin(activity.viewModel.registeredUser.registerMode, activity.clearData)
                    }
                    is LoginViewState.RevokeDeleteUserSuccess -> {
                        // Clicking the login button programmatically repeats the normal login flow
                        // with whatever the fields now hold.
                        activity.binding?.btnLogin?.performClick()
                    }
                    is LoginViewState.CheckForBackUp -> {
                        // Copying to a local val lets Kotlin smart-cast it to non-null. If the
                        // helper is null, no backup check runs.
                        val mDriveServiceHelper = activity.mDriveServiceHelper
                        if (mDriveServiceHelper != null) {
                            DriveServiceHelperCallable(
                                mDriveServiceHelper,
                                activity.mOpenFileId ?: ""
                            )
                                .let {
                                    // Tasks.call runs the callable on the helper's own executor,
                                    // and the success and failure listeners receive its result.
                                    Tasks.call(mDriveServiceHelper.mExecutor, it)
                                }.addOnSuccessListener(LoginByEmailFragmentSuccessListener())
                                .addOnFailureListener(LoginByEmailFragmentFailureListener(activity))
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
