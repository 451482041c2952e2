/*
 * Runs login and social sign-up for one screen. Public methods start work on IO coroutines in
 * viewModelScope and report every outcome by posting a LoginViewState to viewState. Social sign-up
 * turns a display name, email and provider id into a RegistrationData, sends it to the
 * registration endpoint, then registers the returned user with the chat repository. Login sends a
 * LoginApiRequest, branches on the user's string flags, and on success stores the user, password
 * and session token, first re-authenticating the chat SDK when asked. The loginDetails field links
 * calls: it is set before a login and read later by attemptLogin and by the API-error branch.
 */
package com.syvodor.cabo.view.registration

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.local.AppDatabase
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.login.LoginData
import com.syvodor.cabo.view.login.LoginValidator
import com.syvodor.cabo.view.login.LoginViewState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.AccountDetails
import sdk.chat.firebase.adapter.FirebaseCoreHandler
import java.util.Locale

/**
 * Within this class applicationContext is used only to log analytics events after a Google
 * registration; the repositories and database are the only other collaborators.
 */
class RegistrationWholeViewModel constructor(
    private val caboRepository: CaboRepository,
    val settingsRepository: SettingsRepository,
    val chatRepository: ChatRepository,
    private val appDatabase: AppDatabase,
    private val applicationContext: Context,
) : BaseViewModel<RegistrationWholeViewModel>() {

    /**
     * Single channel for every result, from Loading to errors and successes. Values are posted
     * from IO coroutines, so postValue is used rather than setValue.
     */
    val viewState: MutableLiveData<LoginViewState> = MutableLiveData()

    /**
     * Only userID is written here, copied from the server response after a successful
     * registration.
     */
    var registeredUser = User()
    /**
     * Shared between calls: attemptSocialLogin overwrites it, attemptLogin reads it, and the
     * ApiError branch of executeLoginApi reads this field rather than its own parameter. When it
     * is null, attemptLogin does nothing.
     */
    var loginDetails: LoginDetails? = LoginDetails()

    /**
     * Try to create a Cabo user account if any social (fb/google) login is successful but there is no used with same email
     */
    private suspend fun attemptSocialRegistration(
        registrationUserName: String?,
        registrationUserEmail: String?,
        registrationUserId: String?,
        userImage: String?,
        registerMode: String?,
        // from social platform like Facebook or google when we try to create new account; eg. 2 (Google), 4(Facebook)
    ) {

        // Splits the display name on single spaces, e.g. "Ana Maria Lopez" gives ["Ana", "Maria",
        // "Lopez"]. A null name leaves nameArr null, so both first and last name become empty.
        val nameArr = registrationUserName?.split(" ")?.toMutableList()
        val firstName = nameArr?.first() ?: ""
        val lastNameBuffer = StringBuffer()
        // Every word after the first is appended with a trailing space, so "Maria Lopez " is built
        // and trimmed below. A one-word name leaves the buffer empty.
        nameArr?.forEachIndexed { index, s ->
            if (index != 0) {
                lastNameBuffer.append(s).append(" ")
            }
        }

        val lastName = lastNameBuffer.toString().trim()
        val emailAddress = registrationUserEmail ?: ""
        val uid = registrationUserId ?: ""
        val imageName = userImage ?: ""

        // Create a new registration data object and map all of its fields to have required parameters for the registration => start
        val registrationData = RegistrationData()
        registrationData.firstName = firstName
        registrationData.lastName = lastName
        registrationData.emailAddress = emailAddress.trim()
        registrationData.uid = uid
        // Social accounts have no typed password, so the provider uid is used as password and
        // confirmation, which makes a later login with the same uid possible.
        registrationData.password = uid
        registrationData.confirmPassword = uid
        registrationData.isEmailPrivate = true
        registrationData.isDOBPrivate = true
        registrationData.isGenderPrivate = true
        registrationData.isPhoneNumberPrivate = true
        registrationData.registerMode = registerMode ?: ""
        registrationData.imageName = imageName

        // Keeps only the part of the language code before the first "-" or "_", e.g. "pt-BR" or
        // "pt_BR" gives "pt"; any other value is sent unchanged.
        val locale = Locale.getDefault()

        // Send the user language or default language as primary language
        if (locale.language.contains("-")) {
            registrationData.primaryLanguage = locale.language.split("-")[0]
        } else if (locale.language.contains("_")) {
            registrationData.primaryLanguage = locale.language.split("_")[0]
        } else {
            registrationData.primaryLanguage = locale.language
        }

        // The chat SDK credentials mirror the trimmed email and the uid-based password.
        // handleSuccessAuthResult later authenticates the chat SDK with these same fields from the
        // stored user.
        registrationData.chatsdkEmail = registrationData.emailAddress
        registrationData.chatsdkPassword = registrationData.password
        // Create a new registration data object and map all of its fields to have required parameters for the registration => end

        executeRegistrationAPI(registrationData)

    }

    /**
     * Executes the user login api
     */
    private suspend fun executeLoginApi(
        loginDetails: LoginDetails,
        isOldLoginMode: Boolean,
        isUserImage: String?
    ) {
        // The email is trimmed here, but the password is copied unchanged because whitespace may
        // be part of it.
        val loginRequest =
            LoginApiRequest()
        loginRequest.emailAddress = loginDetails.emailAddress.trim()
        loginRequest.password = loginDetails.password
        loginRequest.registerMode = loginDetails.registerMode
        loginRequest.uid = loginDetails.uid

        // Execute the login API
        val response =
            caboRepository.performLogin(loginRequest)
        // Runs after every login response, successful or not, so the previously stored user is
        // removed before any branch below stores a new one.
        caboRepository.clearUserDB()
        when (response) {
            is NetworkResponse.Success -> {
                // A Success response can still carry no user. In that case the else branch below
                // reports the server's code instead.
                val user = response.body.data?.user
                if (user != null) { // If user is not null => Login success
                    // The flag values are strings, and "2" marks a temporary password. The session
                    // token is handed to the view so the password can be changed before the normal
                    // login path runs.
                    if (user.isPasswordTemporary == "2") {
                        val loginData =
                            LoginData()
                        loginData.sessionToken = response.body.data?.sessionToken ?: ""
                        loginData.user = user
                        // View to change password temporary
                        viewState.postValue(LoginViewState.PasswordTemporary(loginData))
                    } else {
                        // Both a verified email ("2") and an unverified one end in
                        // handleSuccessAuthResult. Only a verified user whose isActive is "0" is
                        // stopped with error 701.
                        if (user.isEmailVerified == "2") {
                            if (user.isActive == "0") {
                                // Show user deleted / deactivated alert
                                viewState.postValue(LoginViewState.LoginError(701))
                            } else {
                                if (isOldLoginMode) {
                                    // Clear local chat database here
                                    clearAllTablesAndPref()
                                }
                                handleSuccessAuthResult(
                                    user,
                                    loginDetails,
                                    response,
                                    isOldLoginMode,
                                    isUserImage
                                )
                            }
                        } else {
                            // Exist condition if the user email is not verified
                            if (isOldLoginMode) {
                                // Clear local chat database here
                                clearAllTablesAndPref()
                            }
                            handleSuccessAuthResult(
                                user,
                                loginDetails,
                                response,
                                isOldLoginMode,
                                isUserImage
                            )
                        }
                    }
                } else {
                    // Server code 9 is reported to the view as 8; every other code, including
                    // null, is passed through unchanged.
                    if (response.body.code != null && response.body.code == 9) {
                        viewState.postValue(LoginViewState.LoginError(8))
                    } else {
                        viewState.postValue(
                            LoginViewState.LoginError(
                                response.body.code
                            )
                        )
                    }
                }
            }
            is NetworkResponse.ApiError -> {
                // If error code is not 500 and user has been logged in with social client,
                // then try to sign up user from the social profile
                this.loginDetails?.let {
                    // A 500 is treated as an unknown failure. Any other API error for a non-"1"
                    // register mode asks the view to try a social sign-up using the stored
                    // details. Register mode "1" gets the error code instead.
                    if (response.body.code != 500) {
                        if (it.registerMode != "1") {
                            viewState.postValue(LoginViewState.TrySocialRegistration(it))
                        } else {
                            viewState.postValue(LoginViewState.LoginError(response.body.code))
                        }
                    } else {
                        onUnknownError(
                            UnknownErrorCabo(
                                "unknown error while loging in response code 500"
                            )
                        )
                    }
                }
            }
            is NetworkResponse.NetworkError -> onNetworkError()
            is NetworkResponse.UnknownError -> onUnknownError(
                UnknownErrorCabo(
                    "unknown error while logging in",
                    email = loginDetails.emailAddress
                )
            )
        }

    }

    /**
     * Clear the local chat tables and the user data preferences
     */
    private fun clearAllTablesAndPref() {
        // The three table clears run in their own coroutine, so they may finish after this method
        // has returned. The preference clear below runs synchronously on the caller's thread.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.friendDao().clearData()
            appDatabase.reportDao().clearData()
            appDatabase.threadModelDao().clearData()
        }
        settingsRepository.clearUserDataPref()
    }

    /**
     * Revert the deleted account
     */
    private suspend fun executeRevertDeletion(
        deleteAccountRevertRequest: RevertUserDeletionRequest
    ) {
        // Execute the revert deletion API
        with(
            caboRepository.revertAccountDeletion(deleteAccountRevertRequest)
        ) {
            // Only success posts a state. Any unsuccessful result is reported as an unknown error,
            // without a code.
            if (isSuccessful) {
                viewState.postValue(LoginViewState.RevokeDeleteUserSuccess)
            } else {
                onUnknownError(UnknownErrorCabo("unknown error while reverting account deletion"))
            }
        }
    }

    /**
     * Try to login into the app with social credentials
     */
    fun attemptSocialLogin(
        loginDetails: LoginDetails,
        loginClient: String,
        clearData: Boolean
    ) {
        // Login stand by
        this.loginDetails = loginDetails
        // Loading is posted before validation starts, so the view shows progress even when the
        // credentials turn out to be invalid.
        viewState.postValue(LoginViewState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // isCredentialsValid returns the collection of invalid fields, so a non-empty result
            // means the social details cannot be used. The view gets SocialLoginError tagged with
            // the client name.
            val isInvalidCredentials =
                LoginValidator.isCredentialsValid(loginDetails).isNotEmpty()
            if (isInvalidCredentials) { // Social login is not possible
                viewState.postValue(LoginViewState.SocialLoginError(loginClient))
            } else { // Try to login into the account
                // clearData becomes isOldLoginMode, which controls both local data clearing and
                // chat SDK re-authentication. The image flag is always "false" from this entry
                // point.
                executeLoginApi(loginDetails, clearData, "false")
            }
        }
    }

    /**
     * Executes the register API request to create the new user
     */
    suspend fun executeRegistrationAPI(
        registrationData: RegistrationData
    ) {
        // On success the returned user is filled in from the request, because the response lacks
        // the password, image and mode. It is then handed to the chat repository and posted as
        // RegistrationSuccess. If the response has no user, the chain yields null and null is
        // posted.
        when (val response =
            caboRepository.registerUser(registrationData)
        ) {
            is NetworkResponse.Success -> {
                // Save the user information to register the user into the chat SDK
                viewState.postValue(
                    response.body.data?.user?.also {
                        it.password = registrationData.password
                        it.imageName = registrationData.imageName
                        it.registerMode = registrationData.registerMode
                        registeredUser.userID = it.userID
                        // Stores the uid-derived password in settings, which is the same value
                        // handleSuccessAuthResult saves after a login.
                        settingsRepository.userPW = registrationData.password
                        chatRepository.registerUser(it, it.registerMode)
                    }?.let {
                        LoginViewState.RegistrationSuccess(
                            it
                        )
                    }
                )
                // Analytics events are logged only for Google sign-ups (mode "2"), and only after
                // the success state has been posted.
                if (registrationData.registerMode == "2") {
                    // Google sign up success
                    FBAnalyticsHelper.logEvent(applicationContext,
                        "google_reg_success"
                    )
                    FBAnalyticsHelper.logEvent(applicationContext,
                        "total_reg_success"
                    )
                }
            }
            is NetworkResponse.ApiError -> {
                viewState.postValue(LoginViewState.LoginError(response.body.code))
            }
            is NetworkResponse.NetworkError -> onNetworkError()
            is NetworkResponse.UnknownError ->
                onUnknownError(
                    UnknownErrorCabo(
                        "unknown error while registering in LoginVM"
                    )
                )
        }
    }

    /**
     * Clean up all resources
     */
    override fun onCleared() {
        super.onCleared()
        // The disposable belongs to the chat repository, not to this view model. Disposing it here
        // also ends chat SDK subscriptions added by handleSuccessAuthResult.
        chatRepository.mDisposable.dispose()
    }

    /**
     * Handle New user login flow
     */
    suspend fun handleSuccessAuthResult(
        userData: User,
        loginDetails: LoginDetails,
        loginResponse: NetworkResponse.Success<LoginResponse>,
        isOldLoginMode: Boolean,
        isUserImage: String?
    ) {

        // Save user password in the local database
        userData.password = loginDetails.password
        // Both the current and the old password are set to the password just used, so the stored
        // user record matches the credentials that worked.
        userData.oldPassword = loginDetails.password

        userData.isTempImage = isUserImage

        // An image is kept as temporary only if its name contains "http". For example,
        // "avatar.png" resets the flag to "false", while a URL keeps "true".
        if (isUserImage == "true") {
            if (!(userData.imageName?.contains("http"))!!) {
                userData.isTempImage = "false"
            }
        }
        // Save the user details
        caboRepository.saveUserDetails(userData)

        // Enter the password to preference here
        settingsRepository.userPW = loginDetails.password
        // The stored email is trimmed, with an empty string when the user has none.
        settingsRepository.loggedInEmail = userData.emailAddress?.trim() ?: ""

        // In old login mode the chat SDK session is logged out first, then authenticated with the
        // user's chat credentials. Only then are isLoggedIn, caboToken and LoginSuccess set, from
        // inside the subscribe callbacks. Otherwise they are set at once in the else branch.
        if (isOldLoginMode) {
            var authDisposable: Disposable? = null

            ChatSDK.auth().logout()
                .subscribe {
                    println("Cabo Log ChatSDK user logout success")

                    authDisposable = ChatSDK.auth()
                        .authenticate(
                            AccountDetails.username(
                                userData.chatsdkEmail,
                                userData.chatsdkPassword
                            )
                        ).subscribe({

                            // When Firebase reports no current user after authentication, nothing
                            // is posted and the view keeps its previous state.
                            if (FirebaseAuth.getInstance(FirebaseCoreHandler.app()).currentUser != null) {

                                // Login is accepted when the server's chatID equals the Firebase
                                // uid of this session. A chatID that is present but different
                                // gives LoginError(0). A user with no chatID is still logged in.
                                if (loginResponse.body.data?.user?.chatID != null && ChatSDK.auth()
                                        .isAuthenticatedThisSession()
                                    && loginResponse.body.data?.user?.chatID == FirebaseAuth.getInstance(
                                        FirebaseCoreHandler.app()
                                    ).currentUser?.uid
                                ) {
                                    println("Cabo Log ChatSDK user login success")
                                    settingsRepository.isLoggedIn = true
                                    settingsRepository.caboToken = loginResponse.body.data?.sessionToken!!
                                    viewState.postValue(LoginViewState.LoginSuccess(userData, ArrayList()))
                                } else {
                                    if (loginResponse.body.data?.user?.chatID != null) {
                                        viewState.postValue(LoginViewState.LoginError(0))
                                    } else {
                                        settingsRepository.isLoggedIn = true
                                        settingsRepository.caboToken = loginResponse.body.data?.sessionToken!!
                                        viewState.postValue(LoginViewState.LoginSuccess(userData, ArrayList()))
                                    }
                                }
                            }

                        }, { e ->
                            e?.message
                            // An authentication error still completes the login: the flags and
                            // token are stored and LoginSuccess is posted, the same as the
                            // matching-chatID path.
                            settingsRepository.isLoggedIn = true
                            settingsRepository.caboToken = loginResponse.body.data?.sessionToken!!
                            viewState.postValue(LoginViewState.LoginSuccess(userData, ArrayList()))
                        })
                }
                .also { chatRepository.mDisposable.add(it) }
            authDisposable?.let { chatRepository.mDisposable.add(it) }
        } else {
            settingsRepository.isLoggedIn = true
            // The session token must be present in a successful response, because the non-null
            // assertion throws otherwise.
            settingsRepository.caboToken = loginResponse.body.data?.sessionToken!!
            viewState.postValue(LoginViewState.LoginSuccess(userData, ArrayList()))
        }
    }

    /**
     * Apple registration respect to the app policy
     */
    fun attemptAppleRegistration(
        displayName: String?,
        email: String?,
        uid: String?,
        photoUrl: String?,
    ) {
        // Apple sign-up shares attemptSocialRegistration and passes register mode "4", the same
        // value used for Facebook below.
        viewModelScope.launch(Dispatchers.IO) {
            attemptSocialRegistration(
                displayName,
                email,
                uid,
                photoUrl,
                "4"
            )
        }
    }

    /**
     * Facebook registration respect to the app policy
     */
    fun attemptFacebookRegistration(
        displayName: String?,
        email: String?,
        uid: String?,
        photoUrl: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Register mode => 4
            attemptSocialRegistration(
                displayName,
                email,
                uid,
                photoUrl,
                "4"
            )
        }
    }

    /**
     * Google registration respect to the app policy
     */
    fun attemptGoogleRegistration(
        signedInAccount: GoogleSignInAccount?,
        imageURL: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null account cannot be registered, so the view gets SocialLoginError with the
            // Google mode "2".
            if (signedInAccount != null) {
                // Register mode => 2 (Google Signup)
                attemptSocialRegistration(
                    signedInAccount.displayName,
                    signedInAccount.email,
                    signedInAccount.id,
                    imageURL,
                    "2"
                )
            } else {
                viewState.postValue(LoginViewState.SocialLoginError("2"))
            }
        }
    }

    /**
     * Try to login into the app with valid login credentials
     */
    fun attemptLogin(
        registerMode: String?,
        clearData: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Works on the details stored earlier in the loginDetails field. If they are null,
            // nothing is posted, not even an error.
            loginDetails?.let { loginCredentials ->

                // Credentials are mandatory to login into the application
                val invalidDetails =
                    LoginValidator.isCredentialsValid(loginCredentials)

                // If any of the credentials are invalid => post the validation error to the login view
                if (invalidDetails.isNotEmpty()) {
                    // Validation failures stop the flow before any network call, and the view
                    // receives the list of invalid fields.
                    viewState.postValue(LoginViewState.ValidationError(invalidDetails))
                } else { // Request for login API here
                    // A null mode is stored as an empty string. This mutates the shared
                    // loginDetails object, so a later ApiError branch sees this mode.
                    loginCredentials.registerMode = registerMode ?: ""
                    executeLoginApi(loginCredentials, clearData, "false")
                }

            }
        }
    }

    /**
     * Try to revert the deletion of the user account
     */
    fun revertDeletion(
        revertUserDeletionRequest: RevertUserDeletionRequest
    ) {
        // Runs on IO because executeRevertDeletion suspends on a repository call.
        viewModelScope.launch(Dispatchers.IO) {
            executeRevertDeletion(revertUserDeletionRequest)
        }
    }

    /**
     * Try to execute chat id update after login or registration
     */
    fun updateChatID(
        user: User
    ) {
        // All failures inside, including any exception from ChatSDK.currentUser(), are caught and
        // only printed, so the view gets no state for them.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val chatIdUpdateGetRequest = ChatIdUpdateGetRequest()
                chatIdUpdateGetRequest.chatID = ChatSDK.currentUser().entityID
                chatIdUpdateGetRequest.userID = user.userID

                // The request is sent only when both IDs are non-null and non-empty. Otherwise
                // nothing is posted.
                if (chatIdUpdateGetRequest.chatID != null && chatIdUpdateGetRequest.chatID != "" && chatIdUpdateGetRequest.userID != null && chatIdUpdateGetRequest.userID != "") {
                    val resource = caboRepository.updateChatID(chatIdUpdateGetRequest)
                    // LOADING and any other status are only logged. Only SUCCESS and ERROR produce
                    // a view state.
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            println("Cabo Log Update chatID success")
                            viewState.postValue(LoginViewState.ChatIdUpdateSuccess)
                        }
                        Resource.Status.ERROR -> {
                            println("Cabo Log Update chatID failed with error " + resource.message)
                            viewState.postValue(LoginViewState.ChatIdUpdateFailed)
                        }
                        Resource.Status.LOADING -> {
                            println("Cabo Log Loading")
                        }
                        else -> {}
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
