/*
 * Main login screen: it holds the entry state and wires each control to its own listener class,
 * which reaches back into the fragment's public fields and LoginViewModel. onViewCreated reads the
 * stored logged-in email and any email or password passed in the arguments, registers the
 * observers, fetches the messaging token into deviceToken and builds the Google client with the
 * drive.file scope. The Google and Apple paths build LoginDetails from the provider account and
 * call attemptSocialLogin, with clearData set when the account differs from loggedInEmail.
 * onActivityResult handles both the Google sign-in result and the Drive document picker result.
 */
package com.syvodor.cabo.view.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.databinding.FragmentEmailLoginV2Binding
import com.syvodor.cabo.utils.DriveServiceHelper
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The login screen: email or screen name and password, or a phone number, Google and Apple
 * sign-in, saved credentials, the biometric confirmation, the app language and the Drive backup.
 * Its clicks, watchers and observers are the split-out classes beside it.
 */
@AndroidEntryPoint
class LoginFragmentV2 : Hilt_LoginFragmentV2(R.layout.fragment_email_login_v2, false),
    LanguageSelectionBottomSheet.LanguageInterface {

    val viewModel: LoginViewModel by viewModels()
    /**
     * Null outside the view's lifetime, so the listener classes reach it through safe calls.
     */
    var binding: FragmentEmailLoginV2Binding? = null

    /**
     * Filled asynchronously by DeviceTokenCompleteListener; a social login that starts before the
     * token arrives sends the empty string.
     */
    var deviceToken = ""
    /**
     * Snapshot from settingsRepository taken in onViewCreated; provider emails are compared with
     * it to set clearData.
     */
    var loggedInEmail = ""
    /**
     * True when the account being logged in differs from loggedInEmail; the Google and Apple
     * success paths pass it to attemptSocialLogin.
     */
    var clearData = false
    /**
     * Decides which input setUpPhoneNumberOrEmail shows; it starts false, so the email field is
     * shown first.
     */
    var isPhoneNumberLogin = false
    /**
     * Last non-empty formatted number that LoginPhoneValidEntryListener received with a valid
     * entry.
     */
    var formatedNumber = ""
    /**
     * Validity from the phone input's latest onValidEntry call.
     */
    var isValid = false
    /**
     * Once true, LoginPhoneValidEntryListener no longer reformats the number, and nothing in this
     * class sets it back.
     */
    var isCheckedPhoneNumber = false
    var lastChangedTime = 0L
    /**
     * Set by showBiometric before the prompt appears.
     */
    var isShowedBiometric = false

    // The parts of a saved credential's id ("emailAddress=…/phoneNumber=…/screenName=…") and its password
    var emailAddress = ""
    var phoneNumber = ""
    var screenName = ""
    var populatedPassword = ""

    /**
     * Holds the "isFromRegister" argument as text, "false" when it is absent.
     */
    var isFromRegister = "false"

    // Sign in with Apple
    var appleUid = ""
    /**
     * email, userName and appleUid are written by AppleSignInSuccessListener and read by the
     * credential link listeners.
     */
    var email = ""
    var userName = ""
    /**
     * The default FirebaseAuth instance, taken when the fragment is constructed; it serves the
     * Apple sign in and pendingAuthResult.
     */
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Built in onViewCreated from options that request the email, the profile and drive.file.
     */
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * Replaced by DriveSignInSuccessListener after each Google sign in and null until then, so a
     * document result that arrives earlier opens nothing.
     */
    var mDriveServiceHelper: DriveServiceHelper? = null
    var mOpenFileId: String? = null
    /**
     * The document picker's request code; onActivityResult branches on it, and its other branch,
     * 1010, handles the Google sign-in result.
     */
    val REQUEST_CODE_OPEN_DOCUMENT = 2
    val TAG = "LoginFragmentV2"

    var optionSheet: LanguageSelectionBottomSheet? = null
    /**
     * The last language picked in the sheet, set in callbackMethod.
     */
    var languageMap: LanguageMap? = null
    var languageSelectionPopup: AlertDialog? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_login_v2, container, false)
        binding?.fragment = this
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
        logFBScreenView("Login page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any listener is set, because the sign-in handlers compare against it.
        loggedInEmail = viewModel.settingsRepository.loggedInEmail
        isFromRegister = arguments?.getString("isFromRegister") ?: "false"
        // Back from a password change or a registration: the account is filled in
        arguments?.getString("email")?.let { viewModel.loginDetails?.emailAddress = it }
        // Only values present in the arguments overwrite loginDetails; if loginDetails is null,
        // they are dropped.
        arguments?.getString("password")?.let { viewModel.loginDetails?.password = it }
        // Rebinds every expression, so the fields show the values just written into loginDetails.
        binding?.invalidateAll()

        // The observers are tied to viewLifecycleOwner: they stop with the view and are registered
        // afresh when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.signedInPasswordCredential.observe(viewLifecycleOwner, FragmentDataObserver(this, 0))
        viewModel.languageMap.observe(viewLifecycleOwner, LoginFragmentV2ExternalSyntheticLambda4(this, 0))
        viewModel.chatRepository.userRegistrationLiveData.observe(viewLifecycleOwner, LoginFragmentV2ExternalSyntheticLambda10(this, 0))
        // The stored primary language comes back through the languageMap observer registered
        // above.
        viewModel.fetchPrimaryLanguageAndShow(context)

        // The token task completes later; deviceToken stays empty until then.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(DeviceTokenCompleteListener(this))

        // Asking for drive.file here means the signed-in account already carries the scope
        // DriveSignInSuccessListener builds its credential with.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        binding?.btnLogin?.setOnClickListener(LoginButtonClickListener(this))
        binding?.tvForgotPassword?.setOnClickListener(ForgotPasswordClickListener(this))
        binding?.btnGoogleSignUp?.setOnClickListener(GoogleSignInClickListener(this))
        // The Apple button alone uses an inline lambda and calls signInWithApple directly.
        binding?.btnAppleSignUp?.setOnClickListener { signInWithApple() }
        binding?.tvTerms?.setOnClickListener(TermsClickListener(this))
        binding?.usePhoneTextView?.setOnClickListener(TogglePhoneEmailClickListener(this))
        binding?.languageLayout?.setOnClickListener(LanguageSelectClickListener(this))
        binding?.ivBackEmailLogin?.setOnClickListener(BackClickListener(this))
        binding?.ivCabo?.setOnClickListener(LogoClickListener(this, 0))
        binding?.tvLogInNow?.setOnClickListener(LogInByEmailClickListener(this))
        binding?.tvCreate?.setOnClickListener(RegisterClickListener(this))
        binding?.clMain?.setOnClickListener(HideKeyboardClickListener(this))
        binding?.checkBoxForgotPasswordRemember?.setOnCheckedChangeListener(RememberCheckBoxNoOp(this))
        binding?.emailET?.addTextChangedListener(EmailTextWatcher(this))
        binding?.emailET?.onFocusChangeListener = EmailFocusSavedCredentialListener(this)
        binding?.passwordET?.addTextChangedListener(PasswordTextWatcher(this))
        binding?.editTextPhoneNumber?.addValidEntryListener(LoginPhoneValidEntryListener(this))
        binding?.editTextPhoneNumber?.editTextView?.onFocusChangeListener = PhoneFocusSavedCredentialListener(this)
        // Runs after the listeners are set, so the first visible field matches isPhoneNumberLogin.
        setUpPhoneNumberOrEmail()

        // A sign in with Apple still running from before the screen was recreated
        firebaseAuth.pendingAuthResult
            ?.addOnSuccessListener(PendingAuthSuccessNoOp())
            ?.addOnFailureListener(PendingAuthFailureNoOp())

    }

    /** Offers the credentials saved with the credential manager (the empty login field got the focus). */
    fun offerSavedCredential() {
        // The suspend call runs in lifecycleScope and is cancelled when the fragment is destroyed;
        // requireActivity throws if the fragment is detached when the coroutine starts.
        lifecycleScope.launch { viewModel.signInWithSavedCredential(requireActivity()) }
    }

    /** Shows either the phone number or the email field, as isPhoneNumberLogin says. */
    fun setUpPhoneNumberOrEmail() {
        // Does nothing when the binding is null.
        binding?.let {
            if (isPhoneNumberLogin) {
                it.editTextPhoneNumber.visibility = View.VISIBLE
                it.emailTil.visibility = View.GONE
                it.usePhoneTextView.text = getString(R.string.use_email_instead)
            } else {
                it.editTextPhoneNumber.visibility = View.GONE
                it.emailTil.visibility = View.VISIBLE
                it.usePhoneTextView.text = getString(R.string.use_phone_instead)
            }
        }
    }

    private fun signInWithApple() {
        // postValue delivers on the main thread later, so observers see this state asynchronously,
        // before or after the provider flow opens.
        viewModel.viewState.postValue(LoginViewState.LoginError(null))
        val provider = OAuthProvider.newBuilder("apple.com")
        // The requested email and name are what AppleSignInSuccessListener reads from the result
        // user.
        provider.setScopes(arrayListOf("email", "name"))
        // The provider flow runs over the activity; a flow still running when the screen is
        // recreated is reached again through pendingAuthResult in onViewCreated.
        firebaseAuth.startActivityForSignInWithProvider(requireActivity(), provider.build())
            .addOnSuccessListener(AppleSignInSuccessListener(this))
            .addOnFailureListener(AppleSignInFailureNoOp())
    }

    /** Asks for the device's biometric (or screen lock) confirmation before the login. */
    fun showBiometric() {
        // Set before the prompt, so it is true even when the user cancels.
        isShowedBiometric = true
        // Callbacks run on the main executor, so BiometricAuthCallback runs on the UI thread.
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), BiometricAuthCallback(this))
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_login_title))
            .setDeviceCredentialAllowed(true)
            .build()
        prompt.authenticate(info)
    }

    /** A language picked in the language sheet is shown in the language dialog. */
    override fun callbackMethod(action: String, languageMap: LanguageMap?) {
        // A null map leaves everything unchanged.
        if (languageMap == null) return
        this.languageMap = languageMap
        binding?.setLanguage(languageMap)
        // The pick is stored as the primary language at once, before any login.
        viewModel.settingsRepository.primaryLanguage = languageMap.locale
        // The programmatic click runs languageLayout's click listener as if the user had tapped
        // it.
        binding?.languageLayout?.performClick()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google sign-in result.
            1010 -> {
                // The overlay the Google button showed (GoogleSignInClickListener)
                hideLoadingProgress(R.id.loadingProgressLayout)
                try {
                    // getResult throws ApiException when sign in failed or was cancelled; the
                    // catch below then shows the generic social login alert.
                    val signIn = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val account = signIn.getResult(ApiException::class.java)
                    if (account != null) {
                        // The account was asked for the drive.file scope: its Drive client is set up
                        // and the backup document picked (DriveSignInSuccessListener)
                        signIn.addOnSuccessListener(DriveSignInSuccessListener(this))
                        // A null account email differs from any stored email, so it also sets
                        // clearData to true.
                        clearData = account.email != loggedInEmail
                        // The account id fills both the second and the fourth field; missing
                        // values become empty strings.
                        val details = LoginDetails(
                            account.email ?: "",
                            account.id ?: "",
                            "2",
                            account.id ?: "",
                            account.displayName ?: "",
                            account.photoUrl?.toString() ?: "",
                            deviceToken
                        )
                        viewModel.attemptSocialLogin(details, getString(R.string.label_signin_google), clearData)
                    }
                } catch (e: ApiException) {
                    showSimpleAlert(getString(R.string.socialLoginErrorMsg, getString(R.string.label_signin_google)))
                }
            }
            REQUEST_CODE_OPEN_DOCUMENT -> {
                val uri = data?.data
                // A cancelled picker, a missing uri or a null mDriveServiceHelper skips opening
                // the file.
                if (resultCode == android.app.Activity.RESULT_OK && uri != null) {
                    mDriveServiceHelper?.openFileUsingStorageAccessFramework(requireActivity().contentResolver, uri)
                        ?.addOnSuccessListener(OpenFileSuccessListener(this))
                        ?.addOnFailureListener(OpenFileFailureListener(this))
                }
            }
        }
    }

    companion object {
        /** The national number of an international one ("+49 151 …" gives "151…"); the number itself when it can't be read. */
        @JvmStatic
        fun removeCountryCode(phoneNumber: String): String {
            return try {
                // With a null region, parse succeeds only for numbers starting with '+'; others
                // throw and come back unchanged.
                PhoneNumberUtil.getInstance().parse(phoneNumber, null).nationalNumber.toString()
            } catch (e: Exception) {
                phoneNumber
            }
        }
    }
}
