/*
 * Runs the login, social registration, account-deletion revert and saved-password lookup flows for
 * the login screen, reporting every outcome as a LoginViewState on viewState. Network work runs on
 * IO coroutines against CaboRepository, so results are sent with postValue. Google and Apple
 * sign-ups both pass through attemptSocialRegistration into executeRegistrationAPI, which also
 * registers the chat user. Social login stores loginDetails before calling executeLoginApi, whose
 * error branch reads that field back, and a successful login goes on to handleSuccessAuthResult.
 * When the session must be cleared, the ChatSDK logout is chained to LoginAuthenticateAction, and
 * onCleared disposes its subscription through chatRepository.mDisposable.
 */
package com.syvodor.cabo.view.login

import android.app.Activity
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.entities.login.LoginDetails
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.local.AppDatabase
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.login.attemptLogin as validateAndLogin
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.yariksoffice.lingver.Lingver
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK

/**
 * Receives the repositories, database and application context through its constructor;
 * applicationContext is used for the language change, analytics and CredentialManager.
 */
class LoginViewModel(
    val caboRepository: CaboRepository,
    val settingsRepository: SettingsRepository,
    val chatRepository: ChatRepository,
    private val appDatabase: AppDatabase,
    val applicationContext: Context
) :
    BaseViewModel<LoginViewModel>() {

    /**
     * Posted from background threads, and executeRegistrationAPI may post null when the response
     * has no user, so observers must handle a null state.
     */
    val viewState = MutableLiveData<LoginViewState>()
    val languageMap = MutableLiveData<LanguageMap>()
    /**
     * Only userID is filled in, copied from a successful registration response.
     */
    var registeredUser = User()
    /**
     * Set by attemptSocialLogin and read in executeLoginApi's ApiError branch; if it is null
     * there, no state is posted for that error.
     */
    @JvmField
    var loginDetails : LoginDetails? = LoginDetails()

    /**
     * Created on first use, so nothing is built unless getCredential runs.
     */
    val credentialManager by lazy { CredentialManager.create(applicationContext) }



    /**
     * Launches on IO, so the caller is not blocked while registration runs.
     */
    fun attemptAppleRegistration(
        displayName: String?,
        email: String?,
        uid: String?,
        photoUrl: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // 4 means sign in with apple login mode
            attemptSocialRegistration(displayName, email, uid, photoUrl, "4")
        }
    }

    /**
     * Builds the registration payload from social-account data. Each null input becomes an empty
     * string, and the name splits on spaces: "Ana Maria Lopez" gives firstName "Ana" and lastName
     * "Maria Lopez", while "Ana" gives an empty lastName.
     */
    internal suspend fun attemptSocialRegistration(
        displayName: String?,
        email: String?,
        uid: String?,
        photoUrl: String?,
        registerMode: String,
    ) {
        val fullName = displayName?.split(" ")?.toMutableList()
        val firstName = fullName?.first() ?: ""
        val lastName = fullName?.drop(1)?.joinToString("") { "$it " }.orEmpty().trim()

        val userEmail = email?.trim() ?: ""
        val uidParam = uid ?: ""

        val profileImg = photoUrl ?: ""

        val data = RegistrationData()

        data.firstName = firstName
        data.lastName = lastName
        data.emailAddress = userEmail.trim()
        data.uid = uidParam // UID param
        // Password, confirmation and chat password all equal the uid, which is empty when uid is
        // null.
        data.password = uidParam// setPassword to UID param
        data.confirmPassword = uidParam
        data.isEmailPrivate = true // Email Private setting as true by default
        data.isDOBPrivate = true // DOB Private setting as true by default
        data.isGenderPrivate = true // Gender Private setting as true by default
        data.isPhoneNumberPrivate = true // Phone Number Private setting as true by default
        data.registerMode = registerMode
        data.imageName = profileImg

        // Keeps only the part before a "-" or "_", so a value such as "pt-BR" becomes "pt".
        val current = Locale.getDefault()
        var primaryLang = current.language

        if (primaryLang.contains("-")) {
            primaryLang = primaryLang.split("-")[0]
        } else if (primaryLang.contains("_")) {
            primaryLang = primaryLang.split("_")[0]
        }

        data.primaryLanguage = primaryLang

        // The chat account uses the same email and uid-derived password as the app account.
        data.chatsdkEmail = data.emailAddress
        data.chatsdkPassword = data.password

        // Runs in the caller's coroutine, so the whole registration is finished by the time this
        // returns.
        executeRegistrationAPI(data)
    }

    /**
     * Saves the language and applies it through Lingver, both off the main thread.
     */
    fun selectLanguage(locale: String) {
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.primaryLanguage = locale
            Lingver.getInstance().setLocale(applicationContext, Locale(locale))
        }
    }

    /**
     * Only the table clears are launched on IO. The preference clear at the end runs at once on
     * the calling thread, so it can finish before the tables are empty.
     */
    fun clearAllTablesAndPref() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.friendDao().clearData()
            appDatabase.reportDao().clearData()
            appDatabase.threadModelDao().clearData()
        }
        settingsRepository.clearUserDataPref()
    }

    /**
     * On success with a user, copies password, image and mode from the request into the returned
     * user, stores the password, registers the chat user and posts RegistrationSuccess. API errors
     * post LoginError with the server code.
     */
    suspend fun executeRegistrationAPI(data: RegistrationData) {

        when (val response = caboRepository.registerUser(data)) {
            is NetworkResponse.Success -> {

                val userData = response.body.data
                val user = userData?.user
                var state: LoginViewState? = null

                if (userData != null && user != null) {
                    user.password = data.password
                    user.imageName = data.imageName
                    user.registerMode = data.registerMode
                    registeredUser.userID = user.userID
                    settingsRepository.userPW = data.password

                    chatRepository.registerUser(user, data.registerMode)

                    state = LoginViewState.RegistrationSuccess(user)
                }

                // Posts null when the response carried no data or no user.
                viewState.postValue(state)

                // Only Google registration (mode "2") is logged to analytics.
                if (data.registerMode == "2") {
                    FBAnalyticsHelper.logEvent(applicationContext, "google_reg_success")
                    FBAnalyticsHelper.logEvent(applicationContext, "total_reg_success")
                }

            }
            is NetworkResponse.ApiError -> viewState.postValue(
                (LoginViewState
                    .LoginError(response.body.code)
                        )
            )
            is NetworkResponse.NetworkError -> onNetworkError()
            is NetworkResponse.UnknownError -> onUnknownError(UnknownErrorCabo("unknown error while registering in LoginVM"))
        }
    }

    /**
     * Asks for a larger Google photo by swapping the size token, so ".../s96-c/photo.jpg" becomes
     * ".../s200-c/photo.jpg". A null account makes every field null, and each one then becomes an
     * empty string.
     */
    fun attemptGoogleRegistration(account: GoogleSignInAccount?) {
        var photoUrl = account?.photoUrl?.toString()

        if (photoUrl?.contains("s96-c") == true) {
            photoUrl = photoUrl.replace("s96-c", "s200-c")
        }

        viewModelScope.launch(Dispatchers.IO) {
            attemptSocialRegistration(account?.displayName, account?.email, account?.id, photoUrl, "2")
        }
    }

    /**
     * Posts Loading before the coroutine starts, so the spinner shows before any work begins.
     */
    fun attemptLogin(registerMode: String?, clearSession: Boolean) {
        viewState.postValue(LoginViewState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            validateAndLogin(registerMode, clearSession)
        }
    }

    /**
     * Copies email and phone only when they are non-empty, trimming each one, so the request may
     * carry one, both or neither.
     */
    internal suspend fun executeLoginApi(loginDetails: LoginDetails, clearSession: Boolean, tempImage: String?) {
        val data = LoginApiRequest()
        if (loginDetails.emailAddress.isNotEmpty()) {
            data.emailAddress = loginDetails.emailAddress.trim()
        }
        if (loginDetails.phoneNumber.isNotEmpty()) {
            data.phoneNumber = loginDetails.phoneNumber.trim()
        }
        data.password = loginDetails.password
        data.registerMode = loginDetails.registerMode
        data.uid = loginDetails.uid
        data.deviceToken = loginDetails.deviceToken

        val result = caboRepository.performLogin(data)
        // Clears the local user DB after the request returns, whatever its result.
        caboRepository.clearUserDB()

        when (result) {
            is NetworkResponse.Success -> {

                val user = result.body.data?.user

                if (user != null) {
                    // A temporary password ("2") ends the flow early: it passes the session token
                    // and user on without saving anything or clearing the session.
                    if (user.isPasswordTemporary == "2") {
                        val data = LoginData()
                        data.sessionToken = result.body.data?.sessionToken ?: ""
                        data.user = user
                        val state = LoginViewState.PasswordTemporary(data)
                        viewState.postValue(state)
                        return
                    }
                    // A verified email ("2") with isActive "0" is reported as error 701. Every
                    // other combination goes through the same optional clear and success handling.
                    if (user.isEmailVerified == "2") {
                        if (user.isActive == "0") {
                            viewState.postValue(LoginViewState.LoginError(701))
                        } else {
                            if (clearSession) {
                                clearAllTablesAndPref()
                            }
                            handleSuccessAuthResult(user, loginDetails, result, clearSession, tempImage)
                        }
                    } else {
                        if (clearSession) {
                            clearAllTablesAndPref()
                        }
                        handleSuccessAuthResult(user, loginDetails, result, clearSession, tempImage)
                    }
                } else if (result.body.data != null && result.body.data?.screenNames?.isNotEmpty() == true) {
                    val screenNames = result.body.data?.screenNames ?: arrayListOf()
                    viewState.postValue(LoginViewState.LoginSuccessMultipleUSer(screenNames))
                } else if (result.body.code == 9) {
                    viewState.postValue(LoginViewState.LoginError(8))
                } else {
                    viewState.postValue(LoginViewState.LoginError(result.body.code))
                }
            }
            is NetworkResponse.ApiError -> {
                // Any code except 500 sends non-"1" modes to TrySocialRegistration and reports
                // mode "1" as a LoginError. Code 500 becomes an unknown error.
                this.loginDetails?.let { user ->
                    if (result.body.code != 500) {
                        if (user.registerMode != "1") {
                            viewState.postValue(LoginViewState.TrySocialRegistration(user))
                        } else {
                            viewState.postValue(LoginViewState.LoginError(result.body.code))
                        }

                    } else {
                        onUnknownError(UnknownErrorCabo("unknown error while loging in response code 500"))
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
     * Stores the login password on the user and in settings, saves the user and either finishes
     * the login here or hands off to the chat sign-in chain.
     */
    suspend fun handleSuccessAuthResult(
        user: User,
        loginDetails: LoginDetails,
        result: NetworkResponse.Success<LoginResponse>,
        clearSession: Boolean,
        tempImage: String?
    ) {
        user.password = loginDetails.password
        user.oldPassword = loginDetails.password
        user.isTempImage = tempImage

        // A "true" flag is kept only when the image name holds "http". For example, "true" with
        // "avatar.png" becomes "false".
        if (tempImage == "true" && user.imageName?.contains("http") != true) user.isTempImage = "false"

        caboRepository.saveUserDetails(user)
        settingsRepository.userPW = loginDetails.password
        settingsRepository.loggedInEmail = user.emailAddress?.trim() ?: ""


        // Log out of ChatSDK first, then sign the chat account of this user in (LoginAuthenticateAction),
        // which posts the login's outcome
        if (clearSession) {
            // Passing the reference lets LoginAuthenticateAction keep the disposable of the chat
            // sign-in it starts.
            val authDisposable = Ref.ObjectRef<Disposable?>()

            val logoutDisposable = ChatSDK.auth().logout()
                .doOnComplete(LoginAuthenticateAction(authDisposable, user, result, this))
                .subscribe {

                }
            // Adding the logout subscription to the shared composite means onCleared disposes it.
            chatRepository.mDisposable.add(logoutDisposable)
        } else {
            // Without clearing the session, the login is recorded and LoginSuccess is posted with
            // an empty list.
            settingsRepository.isLoggedIn = true
            settingsRepository.caboToken = result.body.data?.sessionToken ?: ""
            viewState.postValue(LoginViewState.LoginSuccess(user, arrayListOf()))
        }
    }

    /**
     * Disposes the chat subscriptions, which stops a logout or sign-in chain still running when
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        chatRepository.mDisposable.dispose()
    }

    /**
     * Stores the details before launching, so executeLoginApi's error branch can read them.
     * tempImage is always "false" on this path.
     */
    fun attemptSocialLogin(loginDetails: LoginDetails, loginClient: String, clearSession: Boolean) {

        this.loginDetails = loginDetails
        // to show loading view
        viewState.postValue(LoginViewState.Loading)

        val tempImage = "false"
        viewModelScope.launch(Dispatchers.IO) {
            executeLoginApi(loginDetails, clearSession, tempImage)
        }
    }

    /**
     * Posts Loading right away, then runs the revert on IO.
     */
    fun revertDeletion(revertUserDeletionRequest: RevertUserDeletionRequest) {
        // to show loading view
        viewState.postValue(LoginViewState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            executeRevertDeletion(revertUserDeletionRequest)
        }
    }

    /**
     * Any unsuccessful response posts LoginError(null) and also reports an unknown error.
     */
    private suspend fun executeRevertDeletion(revertUserDeletionRequest: RevertUserDeletionRequest) {
        val result = caboRepository.revertAccountDeletion(revertUserDeletionRequest)
        if (result.isSuccessful) {
            viewState.postValue(LoginViewState.RevokeDeleteUserSuccess)
        } else {
            viewState.postValue(LoginViewState.LoginError(null))
            onUnknownError(UnknownErrorCabo("unknown error while reverting account deletion"))
        }
    }

    /**
     * Asks CredentialManager only for saved passwords. It returns the PasswordCredential or null,
     * and also returns null on cancellation or when no credential exists. Any other
     * GetCredentialException is rethrown.
     */
    @Throws(GetCredentialException::class)
    internal suspend fun getCredential(activity: Activity): PasswordCredential? {
        try {
            val getPasswordOption = GetPasswordOption()
            val getCredRequest =
                GetCredentialRequest(listOf(getPasswordOption)) // param -> passkeys, password, federated-gmail
            val credentialResponse = credentialManager.getCredential(activity, getCredRequest)
            if (credentialResponse.credential is PasswordCredential) {
                return credentialResponse.credential as PasswordCredential
            } else {
                return null
            }
        } catch (e: GetCredentialCancellationException) {
            // User canceled the prompt
        } catch (e: NoCredentialException) {
            // No credentials returned so that you fall back to app sign-in flow
        } catch (e: GetCredentialException) {
            throw e
        }
        return null
    }

    /**
     * Starts as null and is set from outside this class.
     */
    val signedInPasswordCredential = MutableLiveData<PasswordCredential?>(null)



}
