/*
 * Turns LiveData emissions into UI actions for one of two fragments, with classId choosing which.
 * For id 0 the value is read as a login state: each state toggles the progress indicator, sets
 * field errors, shows alerts or dialogs, navigates, or calls back into the fragment's view model.
 * Some of those calls post a further state that arrives here again, so login runs as a loop
 * through this observer. Any other id treats the value as a friend list, which is sorted, given a
 * leading placeholder entry and handed to the adapter. The two private functions at the end hold
 * dialog-button logic for the deletion-revert prompt.
 */
package com.syvodor.cabo.view.login

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.friendlist.FriendListFragment
import com.syvodor.cabo.view.home.settings.LogoutDialog
import com.syvodor.cabo.view.registration.FieldValidator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import com.syvodor.cabo.R

/**
 * The fragment and classId must match, because each branch casts the fragment unconditionally; a
 * LoginFragmentV2 paired with a nonzero id would fail at the FriendListFragment cast.
 */
class FragmentObserver(
    private val fragment: RegularBaseFragment,
    val classId:Int
): Observer<Any?> {

    /**
     * The value must be a non-null instance of the type expected by the branch that classId
     * selects; the value is cast without any check.
     */
    override fun onChanged(t: Any?) {

        when(classId) {

            0 -> {

                // The fragment and the value are both cast once here, and every state branch below
                // works through these two references.
                val fragment1 = fragment as LoginFragmentV2
                val loginViewState = t as LoginViewState
                    // ctx comes from the hosting activity; it is used for the Google account
                    // lookup and for building error messages.
                    val ctx = fragment1.requireActivity()
                    // Each branch except Loading, TrySocialRegistration, RegistrationSuccess,
                    // ChatIdUpdateSuccess, RevokeDeleteUserSuccess and CheckForBackUp hides the
                    // progress indicator; states with no branch fall into else and are ignored.
                    when (loginViewState) {
                        is LoginViewState.Loading -> {
                            // Loading only shows the spinner; a later state hides it again.
                            fragment1.showLoadingProgress(R.id.progress)
                        }
                        is LoginViewState.ValidationError -> {
                            fragment1.hideLoadingProgress(R.id.progress)
                            // All errors arrive together, so each field's message is set by
                            // testing this list for its own error codes.
                            val validationErrors: ArrayList<FieldValidator.FormErrors> =
                                loginViewState.validationErrors
                            // Only the first matching condition sets the text, so MISSING_EMAIL
                            // wins over INVALID_EMAIL; an empty string clears any message left
                            // from an earlier attempt.
                            fragment1.binding?.emailTil?.error =
                                if (validationErrors.contains(FieldValidator.FormErrors.MISSING_EMAIL)) {
                                    fragment1.getString(
                                        R.string.error_field_required
                                    )
                                } else if (validationErrors.contains(
                                        FieldValidator.FormErrors.INVALID_EMAIL
                                    )
                                ) {
                                    fragment1.getString(
                                        R.string.error_field_required
                                    )
                                } else {
                                    // everything is fine.
                                    ""
                                }
                            // The error icon is removed before setting the password message, so
                            // only the text is shown on that field.
                            fragment1.binding?.passwordTil?.errorIconDrawable = null
                            // As with the email field, the password message is reset on every
                            // validation pass, not only when an error is present.
                            fragment1.binding?.passwordTil?.error =
                                if (validationErrors.contains(FieldValidator.FormErrors.MISSING_PASSWORD)) {
                                    fragment1.getString(
                                        R.string.error_field_required
                                    )
                                } else {
                                    // everything is fine.
                                    ""
                                }
                        }
                        is LoginViewState.SocialLoginError -> {
                            fragment1.hideLoadingProgress(R.id.progress)
                            // The social login mode is passed as the format argument, so the
                            // generic error text can name the failing provider.
                            val message: String = fragment1.getString(
                                R.string.dialog_smth_went_wrong,
                                loginViewState.loginMode
                            )
                            fragment1.showSimpleAlert(message)
                        }
                        is LoginViewState.TrySocialRegistration -> {
                            // register mode "2" is Google, every other mode goes through Apple
                            if (loginViewState.loginDetails.registerMode == "2") {

                                    // This can be null when no Google account is signed in; the
                                    // result is passed on unchanged to the view model.
                                    val account: GoogleSignInAccount? =
                                        GoogleSignIn.getLastSignedInAccount(ctx)

                                    fragment1.viewModel.attemptGoogleRegistration(account)
                            } else {
                                    // Only the email is trimmed; name, uid and image URL are
                                    // forwarded exactly as received.
                                    fragment1.viewModel.attemptAppleRegistration(
                                        loginViewState.loginDetails.name,
                                        loginViewState.loginDetails.emailAddress.trim(),
                                        loginViewState.loginDetails.uid,
                                        loginViewState.loginDetails.imageUrl
                                    )
                            }
                        }
                        is LoginViewState.LoginError -> {
                            // A LoginError with a null code does nothing beyond hiding the
                            // spinner, which is how the reset posted after a multi-user success is
                            // absorbed.
                            fragment1.hideLoadingProgress(R.id.progress)
                            loginViewState.errorCode?.let { errorCode ->
                                if (errorCode.toInt() == 407) {
                                    val context = fragment1.requireContext()
                                    // Code 407 opens a cancelable confirmation dialog in its
                                    // "revertDB" mode, instead of the plain alert used for other
                                    // codes.
                                    LogoutDialog(
                                        context, "revertDB"
                                    ).also { dialog ->
                                        dialog.cancelable = true
                                        // Closing the dialog through its icon only logs an
                                        // analytics event; it does not change the login state.
                                        dialog.closeIconClickListener {
                                            FBAnalyticsHelper.logEvent(
                                                fragment1.requireActivity(),
                                                "logout_delete_click"
                                            )
                                        }
                                        // Answering yes reverts the deletion on the server; its
                                        // RevokeDeleteUserSuccess becomes a new click on the login button.
                                        dialog.yesButtonClickListener(RevertDeletionConfirmAction(dialog, fragment1))
                                        // The "no" action is given only the dialog and never
                                        // reaches the fragment or its view model.
                                        dialog.noButtonClickListener(RevertDeletionDismissAction(dialog))
                                    }.create().show()
                                } else {
                                    // Every code other than 407 is turned into text by Utils,
                                    // which is also told whether the login used a phone number.
                                    fragment1.showSimpleAlert(
                                        Utils.getErrorMessageFromErrorCode(
                                            ctx,
                                            errorCode.toInt(),
                                            fragment1.isPhoneNumberLogin
                                        )
                                    )
                                }
                            }
                        }
                        is LoginViewState.LoginSuccessMultipleUSer -> {

                            // If exactly one screen name exists, the login is retried right away
                            // with that name in place of the email address; the same device token
                            // is attached and attemptLogin runs with mode "1" and true.
                            fragment1.hideLoadingProgress(R.id.progress)
                           if (loginViewState.screenNames?.size == 1) {
                               fragment1.viewModel.loginDetails?.emailAddress = loginViewState.screenNames?.get(0)?.screenName ?: ""
                               fragment1.viewModel.loginDetails?.deviceToken = fragment1.deviceToken
                               fragment1.viewModel.attemptLogin("1",true)
                            } else {

                                // With zero, several or null screen names, the list goes to the
                                // chooser screen as JSON; for example, a null list fails the size
                                // check above and is written as the JSON text null.
                                val gson = Gson()
                                // The anonymous TypeToken keeps the generic List<ScreenName> type
                                // at runtime, so Gson writes the elements with the right type.
                                val userListType = object : TypeToken<List<ScreenName>?>() {}.type
                                val json = gson.toJson(loginViewState.screenNames, userListType)

                                // The chooser receives the typed password and the currently
                                // selected screen name, so it can finish the login without sending
                                // the user back here.
                                fragment1.navigateWithBundle(
                                    R.id.screenNameFragment,
                                    bundleOf(
                                        "isFromLogin" to true,
                                        "password" to fragment1.viewModel.loginDetails?.password,
                                        "screenNames" to json,
                                        "screenNameSelected" to fragment1.screenName
                                    )
                                )
                            }
                            // clear the emailET field
                            fragment1.binding?.emailET?.setText(fragment1.getString(R.string.empty))

                            // clear the passwordET field
                            fragment1.binding?.passwordET?.setText(fragment1.getString(R.string.empty))

                            // clear the phoneNumber field
                            fragment1.binding?.editTextPhoneNumber?.textInput?.setText("")
                            // clear the phoneNumber field
                            fragment1.binding?.editTextPhoneNumber?.setPhoneNumber(
                                "",
                                Utils.getRegionCode(fragment1.requireActivity())
                            )

                            // The inner edit text of the phone view is cleared as well (its id is the
                            // phone view's own, so a lookup by id finds the phone view itself).
                            fragment1.binding?.editTextPhoneNumber?.editTextView?.setText(fragment1.getString(R.string.empty))
                            // LiveData replays its last value to a new observer, so replacing the
                            // success state with LoginError(null) stops it from firing again when
                            // the fragment returns; that state only hides the spinner.
                            fragment1.viewModel.viewState.postValue(LoginViewState.LoginError(null))

                        }
                        is LoginViewState.LoginSuccess -> {

                            // The chat ID is stored as the file id that the CheckForBackUp branch
                            // reads later; a null chat ID is stored as an empty string.
                            fragment1.mOpenFileId = (loginViewState.user.chatID ?: "")

                            fragment1.hideLoadingProgress(R.id.progress)
                            val user = loginViewState.user

                            // A user with no phone number, or with any verified flag other than
                            // "1", must verify the phone before reaching any other screen.
                            if (user.phoneNumber.isNullOrEmpty() || user.isPhoneNumberVerified != "1") {
                                fragment1.navigateWithoutBackStack(
                                    R.id.phoneNumberVerificationFragment,
                                    bundleOf("isFromLogin" to true)
                                )
                            } else {
                                // isFromRegister is compared with the string "false"; every other
                                // value sends the user to the screen-name step instead of home.
                                if (fragment1.isFromRegister == "false") {
                                    fragment1.navigateWithoutBackStack(
                                        R.id.homePageFragment,
                                        bundleOf("isFromLogin" to true)
                                    )

                                    // Analytics
                                    FBAnalyticsHelper.logEvent(
                                        fragment1.requireActivity(),
                                        "login_to_homescreen"
                                    )

                                    // An empty MessageEvent is published on RxBus after navigating
                                    // home, for whatever subscribers listen for it.
                                    RxBus.publish(MessageEvent())

                                } else {
                                    fragment1.navigateWithoutBackStack(
                                        R.id.screenNameFragmentVal,
                                        null
                                    )
                                }
                            }
                            // Analytics
                            FBAnalyticsHelper.logEvent(
                                fragment1.requireActivity(),
                                "emaillogin_success"
                            )


                            // Remember the login only when the entered credentials match the user, otherwise delete the stored passwords
                            if (fragment1.populatedPassword == user.password && fragment1.emailAddress == user.emailAddress
                                && fragment1.phoneNumber.replace(" ", "") == user.phoneNumber?.replace(" ", "")?.trim() && fragment1.screenName == user.screenName) {
                               // The preference is stored as the string "true", not as a boolean.
                               fragment1.viewModel.settingsRepository.rememberMe = "true"
                            } else {
                                // The stored credentials are removed only when a saved password
                                // was filled in but the logged-in user no longer matches what was
                                // entered.
                                if (fragment1.populatedPassword.isNotEmpty()) {
                                    var pass = listOf(
                                        "emailAddress=${user.emailAddress}",
                                        "phoneNumber=${user.phoneNumber}",
                                        "screenName=${user.screenName}"
                                    )

                                    // user_id for delete row
                                    val userId =
                                        pass.joinToString(separator = "/").replace(" ", "").trim()
                                    // The first deletion uses the server values with every space
                                    // removed, giving "...phoneNumber=+1555..." for the example
                                    // above.
                                    fragment1.viewModelChatList.deletePassword(
                                        fragment1.requireActivity(),
                                        userId,
                                        fragment1.populatedPassword
                                    )

                                    // The second deletion uses the same server values with spaces
                                    // kept, so a row is found whichever form it was saved under.
                                    fragment1.viewModelChatList.deletePassword(
                                        fragment1.requireActivity(),
                                        pass.joinToString(separator = "/"),
                                        fragment1.populatedPassword
                                    )

                                    // The key list is rebuilt from the values typed into the
                                    // fragment, which may differ from the server's values.
                                    pass = listOf(
                                        "emailAddress=${fragment1.emailAddress}",
                                        "phoneNumber=${fragment1.phoneNumber}",
                                        "screenName=${fragment1.screenName}"
                                    )

                                    // The typed values are deleted with spaces kept, then again
                                    // with spaces stripped; in total up to four key variants are
                                    // tried.
                                    fragment1.viewModelChatList.deletePassword(
                                        fragment1.requireActivity(),
                                        pass.joinToString(separator = "/"),
                                        fragment1.populatedPassword
                                    )

                                    fragment1.viewModelChatList.deletePassword(
                                        fragment1.requireActivity(),
                                        pass.joinToString(separator = "/")
                                            .replace(" ", "").trim(), fragment1.populatedPassword,
                                    )
                                }
                                // When the entered values do not match, remember-me is switched
                                // off whether or not any saved password was deleted.
                                fragment1.viewModel.settingsRepository.rememberMe = "false"
                            }

                            // The global isNewLogin flag is posted on every successful login,
                            // after the navigation and credential handling above.
                            MainActivity.isNewLogin.postValue(true)
                        }
                        is LoginViewState.PasswordTemporary -> {
                            fragment1.hideLoadingProgress(R.id.progress)

                            // A temporary password sends the user to the change-password screen,
                            // carrying the login details so the new password can be tied to them.
                            fragment1.navigateWithoutBackStack(
                                R.id.changePasswordFragmentVal,
                                bundleOf(
                                    "loginData" to loginViewState.loginDetails
                                )
                            )
                        }
                        is LoginViewState.RegistrationSuccess -> {
                            // The registered user is only stored here; its registerMode is read
                            // later when ChatIdUpdateSuccess retries the login.
                            fragment1.viewModel.registeredUser = loginViewState.user
                        }
                        is LoginViewState.ChatIdUpdateFailed -> {
                            fragment1.hideLoadingProgress(R.id.progress)

                            // A failed chat ID update is sent to the view model's generic
                            // unknown-error handler, not to an alert of its own.
                            fragment1.viewModel.onUnknownError(
                                BaseViewModel.UnknownErrorCabo(
                                    "unknown error while login"
                                )
                            )
                        }
                        is LoginViewState.ChatIdUpdateSuccess -> {
                            // The login details get the current device token before the retry,
                            // using the register mode saved at RegistrationSuccess.
                            fragment1.viewModel.loginDetails?.deviceToken = fragment1.deviceToken

                            fragment1.viewModel.attemptLogin(
                                fragment1.viewModel.registeredUser.registerMode,
                                fragment1.clearData
                            )
                        }
                        is LoginViewState.RevokeDeleteUserSuccess -> {
                            // A programmatic click on the login button repeats the normal login
                            // with whatever is still in the input fields.
                            fragment1.binding?.btnLogin?.performClick()
                        }
                        is LoginViewState.CheckForBackUp -> {
                            // The file id comes from the last LoginSuccess; if none was set, the
                            // empty string is used.
                            val file = fragment1.mOpenFileId ?: ""
                            // Without a drive helper, task is null and none of the listeners below
                            // are attached.
                            val task =
                                fragment1.mDriveServiceHelper?.let {
                                    // Tasks.call runs driveCall on the helper's own executor, so
                                    // the drive request does not block the main thread.
                                    Tasks.call(
                                        it.mExecutor,
                                        Callable {
                                            it.driveCall(
                                               file
                                            )
                                        })
                                }
                            // A successful backup check has no handler here.
                            task?.addOnSuccessListener {
                            }?.addOnFailureListener { e ->
                                fragment1.activity?.runOnUiThread {
                                    fragment1.showSimpleAlert(e.message ?: "")
                                }
                               // The spinner is hidden only on failure, because the success
                               // listener above is empty.
                               fragment1.hideLoadingProgress(R.id.progress)
                            }
                        }
                        else -> {}
                    }
            }
            else -> {
                val fragment1 = fragment as FriendListFragment
                // This cast assumes the observed data holds Friend items; the cast is not checked
                // at runtime.
                val friendList = t as List<Friend>

                // The sorted list is stored on the fragment so the placeholder below is added to
                // the same list the adapter receives.
                fragment1.sortedLocalFriend = fragment1.viewModel.getSortedContacts(friendList)

                // A placeholder Friend with only a screen name is put at index 0; its marker value
                // depends on whether contacts have been synced.
                if (!fragment1.viewModel.settingsRepository.isContactSynced) {
                    fragment1.sortedLocalFriend?.add(
                        0,
                        Friend(screenName = "@!%@")
                    )
                } else {
                    fragment1.sortedLocalFriend?.add(
                        0,
                        Friend(screenName = "@!%@@!%@")
                    )
                }

                // A null sorted list becomes an empty ArrayList, so the adapter is always set.
                fragment1.setAdapterCommon(
                    fragment1.sortedLocalFriend ?: ArrayList<Friend>()
                )

                // The empty view is handled only while the view model reports that the API has not
                // been called, and its image is hidden in that case.
                if (!fragment1.viewModel.isApiCalled) {
                    fragment1.handleEmptyView()
                    fragment1.binding?.emptyView?.findViewById<AppCompatImageView>(R.id.emptyImg)?.visibility =
                        View.GONE
                }
            }
        }

    }
}


/**
 * Posting RevokeDeleteUserSuccess sends control back through the observer, where that state clicks
 * the login button and retries the login.
 */
private fun revertDeletionContactDialogYes(dialog: LogoutDialog, fragment: LoginFragmentV2) {

    // retries the login once the deletion is reverted
    fragment.viewModel.viewState.postValue(
        LoginViewState.RevokeDeleteUserSuccess
    )

}

private fun revertDeletionContactDialogNo(dialog: LogoutDialog) {

}
