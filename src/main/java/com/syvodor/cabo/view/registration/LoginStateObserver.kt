/*
 * Turns each LoginViewState from the fragment's view model into UI work: progress changes, alerts,
 * dialogs, navigation or further view-model calls. Social registration is sent to the Google,
 * Apple or Facebook flow according to registerMode and runs on the IO dispatcher. The steps after
 * registration depend on their order: RegistrationSuccess stores registeredUser, and
 * ChatIdUpdateSuccess later reads its registerMode to log in. RevokeDeleteUserSuccess logs in
 * again using the uid, e-mail and name fields that the Google or Apple flows left on the fragment.
 */
package com.syvodor.cabo.view.registration

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.settings.LogoutDialog
import com.syvodor.cabo.view.login.LoginViewState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observer for login state changes.
 *
 * @constructor Creates a new instance of [LoginStateObserver].
 * @param fragment The [RegistrationWholeFragment] associated with the observer.
 */
class LoginStateObserver(private val fragment: RegistrationWholeFragment) : Observer<LoginViewState> {

    override fun onChanged(viewState: LoginViewState) {
        // When the fragment is detached, every state is dropped, because the later branches need
        // the activity to read the Google account and to build error messages.
        val fragmentActivity = fragment.activity ?: return

        when (viewState) {
            is LoginViewState.Loading -> fragment.showLoadingProgress(R.id.progress)
            is LoginViewState.ValidationError -> fragment.hideLoadingProgress(R.id.progress)
            is LoginViewState.SocialLoginError -> {
                fragment.hideLoadingProgress(R.id.progress)
                val errorMessage =
                    fragment.getString(R.string.unable_to_login_via, viewState.loginMode)
                fragment.showSimpleAlert(errorMessage)
            }

            is LoginViewState.LoginSuccessMultipleUSer -> {}
            is LoginViewState.TrySocialRegistration -> {
                val loginDetails = viewState.loginDetails
                // Mode "2" goes to the Google flow, "4" goes to the Apple flow, and any other
                // value, including an empty one, goes to the Facebook flow.
                if (loginDetails.registerMode == "2") {
                    val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(fragmentActivity)
                    // Ask for the larger profile picture instead of the 96px one
                    val photoUrl = lastSignedInAccount?.photoUrl?.toString()
                        ?.replace("s96-c", "s200-c")
                    // The job runs in viewModelScope, so it follows the view model's lifetime and
                    // not the fragment's.
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        fragment.attemptGoogleRegistration(
                            lastSignedInAccount,
                            fragment.viewModel,
                            photoUrl
                        )
                    }
                } else if (loginDetails.registerMode == "4") {
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        fragment.attemptAppleRegistration(
                            fragment.viewModel,
                            loginDetails.name,
                            loginDetails.emailAddress.trim(),
                            loginDetails.uid,
                            loginDetails.imageUrl
                        )
                    }
                } else {
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        fragment.attemptFacebookRegistration(
                            fragment.viewModel,
                            loginDetails.name,
                            loginDetails.emailAddress.trim(),
                            loginDetails.uid,
                            loginDetails.imageUrl
                        )
                    }
                }
            }

            is LoginViewState.LoginError -> {
                fragment.hideLoadingProgress(R.id.progress)
                if (viewState.errorCode != null) {
                    // Code 407 opens the "revertDB" dialog, and any other code is turned into a
                    // message by Utils. A null code only hides the progress.
                    if (viewState.errorCode.toInt() == 407) {
                        val logoutDialog =
                            LogoutDialog(fragment.requireContext(), "revertDB")
                        // The dialog can be cancelled. Its close icon, yes button and no button
                        // run the delete, confirm-revert and dismiss actions.
                        logoutDialog.cancelable = true
                        logoutDialog.closeIconClickListener(
                            LogoutDeleteClickAction(fragment)
                        )
                        logoutDialog.yesButtonClickListener(
                            RevertDeletionConfirmAction(logoutDialog, fragment)
                        )
                        logoutDialog.noButtonClickListener(
                            RevertDeletionDismissAction(logoutDialog)
                        )
                        val dialog = logoutDialog.create()
                        dialog.show()
                    } else {
                        val message = Utils.getErrorMessageFromErrorCode(
                            fragmentActivity,
                            viewState.errorCode.toInt(),
                            false
                        )
                        fragment.showSimpleAlert(message)
                    }
                }
            }

            is LoginViewState.LoginSuccess -> {
                fragment.hideLoadingProgress(R.id.progress)
                // All three checks must pass: a phone number, a screen name, and a verification
                // flag of exactly "1". Otherwise the user is sent to phone-number entry with
                // isFromLogin set.
                if (!viewState.user.phoneNumber.isNullOrEmpty() &&
                    !viewState.user.screenName.isNullOrEmpty() &&
                    viewState.user.isPhoneNumberVerified == "1"
                ) {

                    // The check compares against the string "false", so any other value, including
                    // null or "true", goes to the confirm-user-name screen.
                    if (fragment.isFromRegister == "false") {
                        fragment.navigateWithoutBackStack(R.id.nav_home, null)
                        FBAnalyticsHelper.logEvent(
                            fragment.requireActivity(),
                            "login_to_homescreen"
                        )
                        // The event is published only on this home path, after the navigation
                        // call.
                        RxBus.publish(MessageEvent())
                    } else {
                        fragment.navigateWithoutBackStack(R.id.confirmUserNameFragment, null)
                    }

                } else {
                    val bundle = bundleOf("isFromLogin" to true)
                    fragment.navigateWithoutBackStack(R.id.phoneNumberFragment, bundle)
                }
            }

            is LoginViewState.PasswordTemporary -> {
                fragment.hideLoadingProgress(R.id.progress)
                val loginDetails = viewState.loginDetails
                val bundle = bundleOf("loginData" to loginDetails)
                fragment.navigateWithoutBackStack(R.id.otpFragment, bundle)
            }

            is LoginViewState.RegistrationSuccess -> {
                // This must arrive before ChatIdUpdateSuccess and before ResourceStatusObserver's
                // SUCCESS, because both read registeredUser.
                fragment.viewModel.registeredUser = viewState.user
            }

            is LoginViewState.ChatIdUpdateFailed -> {
                fragment.hideLoadingProgress(R.id.progress)
                fragment.viewModel.onUnknownError(
                    BaseViewModel.UnknownErrorCabo("unknown error while login")
                )
            }

            is LoginViewState.ChatIdUpdateSuccess -> {
                // The login reuses the stored user's registerMode together with clearData.
                fragment.viewModel.attemptLogin(
                    fragment.viewModel.registeredUser.registerMode,
                    fragment.clearData
                )
            }

            // This state is matched by equality, not with "is", so it is a single object.
            LoginViewState.RevokeDeleteUserSuccess -> {
                // A non-empty gmailUid selects the Google re-login with mode "2" and an empty
                // name. Otherwise the Apple values appleUid and userName are used with mode "4".
                if (fragment.gmailUid.isNotEmpty()) {
                    val email = fragment.email
                    val uid = fragment.gmailUid
                    val loginDetails = LoginDetails(
                        email,
                        uid,
                        "2",
                        uid,
                        "",
                        "",
                        fragment.deviceToken
                    )
                    fragment.viewModel.attemptSocialLogin(
                        loginDetails,
                        fragment.getString(R.string.label_google),
                        fragment.clearData
                    )
                } else {
                    val email = fragment.email
                    val uid = fragment.appleUid
                    val loginDetails = LoginDetails(
                        email,
                        uid,
                        "4",
                        uid,
                        fragment.userName,
                        "",
                        fragment.deviceToken
                    )
                    fragment.viewModel.attemptSocialLogin(
                        loginDetails,
                        fragment.getString(R.string.label_signin_apple),
                        fragment.clearData
                    )
                }
            }

            is LoginViewState.CheckForBackUp -> {}

            else -> {
                // Unhandled login state
            }
        }
    }
}
