/*
 * Lists the screen names handed in as JSON arguments and logs in with whichever one the user taps,
 * reusing the password passed from the previous screen. onViewCreated reads the arguments, fills
 * ProfileAdapter through DiffUtil and observes LoginViewModel's view state. onListItemClick writes
 * the tapped profile's scName and the password into viewModel.loginDetails and calls attemptLogin.
 * The observer then routes each outcome: success goes home without a back stack, error code 407
 * opens a dialog that calls revertDeletion, and RevokeDeleteUserSuccess replays the stored tap.
 * The user field is the shared state that links a tap to that replay.
 */
package com.syvodor.cabo.view.login

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.databinding.FragmentProfileSelectionBinding
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.settings.LogoutDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
// Its Hilt base supplies the view model factory
class ProfileSelectionFragment : Hilt_ProfileSelectionFragment(R.layout.fragment_profile_selection, false),
    OnListItemClickListener {

    lateinit var binding: FragmentProfileSelectionBinding
    val viewModel: LoginViewModel by viewModels()
    lateinit var profileAdapter: ProfileAdapter
    override fun getViewModelClass(): ViewModel = viewModel

    /**
     * Passed as the second argument to both attemptLogin calls in this fragment.
     */
    val clearData = true
    var screenNames: List<ScreenName>? = arrayListOf()
    var password: String? = ""
    var selectedScreenName: String? = ""
    /**
     * Last tapped profile, kept so RevokeDeleteUserSuccess can repeat the login with it.
     */
    var user: Friend? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileSelectionBinding.bind(view)
        password = arguments?.getString("password")
        selectedScreenName = arguments?.getString("screenNameSelected")
        val gson = Gson()
        // Gson returns null for a null JSON string, so a missing "screenNames" argument leaves
        // screenNames null and the list-filling block below is skipped.
        screenNames = gson.fromJson(
            arguments?.getString("screenNames"),
            object : TypeToken<List<ScreenName>>() {}.type
        )
        profileAdapter = ProfileAdapter(this)
        binding.testContactsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = profileAdapter
        }
        screenNames?.let {
            val participants = it.toMutableList()
            // The diff must be calculated before clear and addAll, because the callback receives
            // the adapter's own list, which those calls then change.
            val uDiffUtilCallback =
                ProfileAdapter.MessageListDiffUtils(profileAdapter.screenNames, participants)
            val differenceResult = DiffUtil.calculateDiff(uDiffUtilCallback, false)
            profileAdapter.screenNames?.clear()
            profileAdapter.screenNames?.addAll(participants)
            differenceResult.dispatchUpdatesTo(profileAdapter)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val activity = requireActivity()
            when (viewState) {
                is LoginViewState.Loading -> showLoadingProgress(R.id.llLoginForm)
                is LoginViewState.ValidationError -> hideLoadingProgress(R.id.llLoginForm)
                is LoginViewState.TrySocialRegistration -> {
                    // A registerMode of "2" takes the Google path with the last signed-in account,
                    // and any other value goes to attemptAppleRegistration with a trimmed email.
                    if (viewState.loginDetails.registerMode == "2") {
                        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity)
                        viewModel.attemptGoogleRegistration(googleSignInAccount)
                    } else {
                        val loginDetails = viewState.loginDetails
                        viewModel.attemptAppleRegistration(
                            loginDetails.name, loginDetails.emailAddress.trim(),
                            loginDetails.uid, loginDetails.imageUrl
                        )
                    }
                }
                // SPECIFIC ERROR HANDLING
                is LoginViewState.LoginError -> {
                    hideLoadingProgress(R.id.llLoginForm)
                    viewState.errorCode?.let {
                        // The error code is converted to Int. Only 407 gets the dialog, and every
                        // other code shows the message from Utils.getErrorMessageFromErrorCode.
                        when (it.toInt()) {

                            407 -> {
                                val logoutDialog = LogoutDialog(requireContext(), "revertDB")
                                logoutDialog.cancelable = true
                                logoutDialog.closeIconClickListener {
                                    FBAnalyticsHelper.logEvent(requireActivity(), "logout_delete_click")
                                }
                                logoutDialog.yesButtonClickListener {
                                    logoutDialog.dialog?.dismiss()
                                    // userId comes from loginDetails.emailAddress, which
                                    // onListItemClick set to the tapped scName, so tapping scName
                                    // "sam" sends userId "sam".
                                    viewModel.revertDeletion(RevertUserDeletionRequest().apply {
                                        userId = viewModel.loginDetails?.emailAddress
                                    })
                                }
                                logoutDialog.noButtonClickListener {
                                    logoutDialog.dialog?.dismiss()
                                }
                                logoutDialog.create().show()
                            }

                            else -> {
                                showSimpleAlert(
                                    Utils.getErrorMessageFromErrorCode(
                                        activity,
                                        it.toInt(), false
                                    )
                                )
                            }
                        }
                    }

                }
                is LoginViewState.LoginSuccess -> {
                    hideLoadingProgress(R.id.llLoginForm)
                    // Clears the back stack on the way home, then logs two analytics events and
                    // publishes a MessageEvent.
                    navigateWithoutBackStack(
                        R.id.destHome,
                        bundleOf("isFromLogin" to true)
                    )
                    FBAnalyticsHelper.logEvent(requireActivity(), "phonelogin_success")
                    FBAnalyticsHelper.logEvent(requireActivity(), "login_to_homescreen")
                    RxBus.publish(MessageEvent())

                }
                is LoginViewState.RegistrationSuccess -> {
                    // Stored so that ChatIdUpdateSuccess can log in again with this user's
                    // registerMode.
                    viewModel.registeredUser = viewState.user
                }
                is LoginViewState.PasswordTemporary -> {
                    hideLoadingProgress(R.id.llLoginForm)
                    val loginDetails = viewState.loginDetails
                    navigateWithoutBackStack(
                        R.id.navigation_change_password,
                        bundleOf("loginData" to loginDetails)
                    )
                }
                is LoginViewState.SocialLoginError -> {
                    hideLoadingProgress(R.id.llLoginForm)
                    showSimpleAlert(
                        getString(R.string.socialLoginErrorMsg, viewState.loginMode)
                    )
                }

                is LoginViewState.CheckForBackUp -> {

                }

                is LoginViewState.ChatIdUpdateFailed -> {
                    hideLoadingProgress(R.id.llLoginForm)
                    // The failure is reported as an unknown error through the view model.
                    viewModel.onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error while login"))
                }
                is LoginViewState.ChatIdUpdateSuccess -> {
                    // Runs after a chat id update succeeds and reuses the registerMode of the user
                    // stored at RegistrationSuccess.
                    viewModel.attemptLogin(viewModel.registeredUser.registerMode, clearData)
                }
                is LoginViewState.RevokeDeleteUserSuccess -> {
                    user?.let {
                        // Repeats the earlier tap once the deletion is reverted. onListItemClick
                        // ignores the view and position arguments, so these values only fill the
                        // signature.
                        onListItemClick(it,binding.testContactsRecyclerView,0)
                    }

                }

                else -> {}
            }
        }

        // Returns to the previous screen without logging in.
        binding.ivBackEmailLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }
        })

        binding.ivCabo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                navigate(R.id.destFTue)
                FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
            }
        })
    }

    override fun onListItemClick(obj: Any, view: View, position: Int) {
        // The cast throws ClassCastException if the adapter passes anything other than a Friend.
        user = obj as Friend
        // A null password is sent as an empty string. If loginDetails is null, these assignments
        // are skipped but attemptLogin still runs.
        viewModel.loginDetails?.password = password ?: ""
        viewModel.loginDetails?.emailAddress = user?.scName?:""
        // rememberMe is set to "true" only when the tapped scName equals the screenNameSelected
        // argument, and nothing here ever resets it.
        if(selectedScreenName == user?.scName)
            viewModel.settingsRepository.rememberMe = "true"

        // hideKeyboard runs after the login request has been started, not after it finishes.
        viewModel.attemptLogin("1",clearData)
        hideKeyboard()

    }
}
