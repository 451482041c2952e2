/*
 * Hosts the social sign-up buttons and wires them to RegistrationWholeViewModel. For Google, the
 * button's listener starts sign-in and onActivityResult turns the returned account into a social
 * login. For Apple, Firebase's provider sign-in runs and AppleAuthSuccessListener takes the
 * result. The device push token and the last logged-in email are fetched in onViewCreated and used
 * when a login is attempted, while LoginStateObserver and ResourceStatusObserver react to the
 * outcomes.
 */
package com.syvodor.cabo.view.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.databinding.FragmentJoinSignupBinding
import com.syvodor.cabo.view.login.LoginViewState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint

/**
 * The join screen: sign up with Google or Apple (an existing account just logs in), or go on to
 * the email sign-up form. Its clicks, observers and listeners are the split-out classes beside it.
 */
@AndroidEntryPoint
class RegistrationWholeFragment : Hilt_RegistrationWholeFragment(R.layout.fragment_join_signup, false) {

    val viewModel: RegistrationWholeViewModel by viewModels()
    var binding: FragmentJoinSignupBinding? = null

    /**
     * Stays empty until the messaging token task succeeds, so a sign-in that finishes first sends
     * an empty token.
     */
    var deviceToken = ""
    /**
     * Compared with the Google account's email to set clearData.
     */
    var loggedInEmail = ""
    /**
     * True when the account signing in differs from the one stored as last logged in; set in
     * onActivityResult.
     */
    var clearData = false
    /**
     * A String, not a Boolean, taken from the isFromRegister argument and "false" when that
     * argument is absent.
     */
    var isFromRegister = "false"

    // Sign in with Google
    var gmailUid = ""
    /**
     * Built in onViewCreated, so it is null before the view exists.
     */
    var googleSignInClient: GoogleSignInClient? = null

    // Sign in with Apple
    var appleUid = ""
    var email = ""
    var userName = ""
    /**
     * The shared FirebaseAuth instance, taken when the fragment is constructed.
     */
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_signup, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Join page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read each time the view is created, so it reflects the latest stored login.
        loggedInEmail = viewModel.settingsRepository.loggedInEmail
        isFromRegister = arguments?.getString("isFromRegister") ?: "false"

        // Both observers use viewLifecycleOwner, so they stop with the view and are added again
        // when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, LoginStateObserver(this))
        viewModel.chatRepository.userRegistrationLiveData.observe(viewLifecycleOwner, ResourceStatusObserver(this))

        // Asynchronous: the token arrives later, and a failed task leaves deviceToken empty.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) deviceToken = task.result
        }

        // Asks for email and profile on top of the default sign-in, so the returned account
        // carries the email used in onActivityResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        binding?.btnGoogleSignUp?.setOnClickListener(GoogleSignInClickListener(this))
        binding?.btnAppleSignUp?.setOnClickListener { signInWithApple() }
        binding?.btnEmailSignUp?.setOnClickListener { navigate(R.id.registration) }
        binding?.tvSignIn?.setOnClickListener { popBackStack() }
        binding?.tvTerms?.setOnClickListener {
            navigateWithBundle(R.id.termsAndConditionsFragment, bundleOf("pagename" to "terms"))
        }
        binding?.ivBack?.setOnClickListener(BackClickListener(this))

        // A sign in with Apple still running from before the screen was recreated
        firebaseAuth.pendingAuthResult
            ?.addOnSuccessListener(AuthResultLogger())
            ?.addOnFailureListener(IgnoreFailureListener())
    }

    private fun signInWithApple() {
        // Resets the view state to a LoginError with no message before the provider flow starts.
        viewModel.viewState.postValue(LoginViewState.LoginError(null))
        val provider = OAuthProvider.newBuilder("apple.com")
        // Asks Apple for the email and name scopes, which the success listener can then read.
        provider.setScopes(arrayListOf("email", "name"))
        // Failures of the provider flow go to a listener that ignores them, so the user sees no
        // error for them.
        firebaseAuth.startActivityForSignInWithProvider(requireActivity(), provider.build())
            .addOnSuccessListener(AppleAuthSuccessListener(this))
            .addOnFailureListener(IgnoreFailureListenerAlt())
    }

    /**
     * These forward unchanged to the view model passed in, not to the viewModel field.
     */
    fun attemptGoogleRegistration(account: GoogleSignInAccount?, viewModel: RegistrationWholeViewModel, imageUrl: String?) {
        viewModel.attemptGoogleRegistration(account, imageUrl)
    }

    fun attemptAppleRegistration(viewModel: RegistrationWholeViewModel, name: String?, email: String?, uid: String?, imageUrl: String?) {
        viewModel.attemptAppleRegistration(name, email, uid, imageUrl)
    }

    fun attemptFacebookRegistration(viewModel: RegistrationWholeViewModel, name: String?, email: String?, uid: String?, imageUrl: String?) {
        viewModel.attemptFacebookRegistration(name, email, uid, imageUrl)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1010 is handled; any other result gets just the superclass call.
        if (requestCode == 1010) {
            // The spinner is hidden first, so it goes away on success, failure and cancellation
            // alike.
            hideLoadingProgress(R.id.frameLayout_reg)
            try {
                // getResult throws the ApiException carried by a failed or cancelled sign-in, and
                // the catch below turns it into an alert.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                if (account != null) {
                    gmailUid = account.id ?: ""
                    email = account.email ?: ""
                    // Example: a stored email that differs from the picked account's gives true,
                    // the same email gives false, and an empty stored email with a picked email
                    // also gives true.
                    clearData = email != loggedInEmail
                    // The Google id fills two of the LoginDetails fields, and the cached device
                    // token goes last.
                    val loginDetails = LoginDetails(email, gmailUid, "2", gmailUid, "", "", deviceToken)
                    viewModel.attemptSocialLogin(loginDetails, getString(R.string.label_google), clearData)
                }
            } catch (e: ApiException) {
                // Cancelling the picker also arrives here as an ApiException, so it shows the same
                // alert.
                showSimpleAlert(getString(R.string.unable_to_login_via, getString(R.string.label_google)))
            }
        }
    }
}
