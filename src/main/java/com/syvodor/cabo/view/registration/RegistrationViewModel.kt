/*
 * Drives the registration screen by running each request on the IO dispatcher and reporting every
 * outcome to the view as a RegistrationViewState posted on viewState. A submit first checks the
 * shared registrationData against the form rules. It then builds the date of birth, language and
 * image name, and calls either the registration endpoint or the email validation endpoint,
 * depending on whether the phone number is verified. A successful registration stores the returned
 * user and passes it to the chat repository. updateChatID later links that user to the current
 * chat or Firebase id.
 */
package com.syvodor.cabo.view.registration

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.DobData
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.DobRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK
import java.util.Calendar
import java.util.Locale

class RegistrationViewModel(
    private val caboRepository: CaboRepository,
    val chatRepository: ChatRepository,
    private val dobRepository: DobRepository,private val settingsRepository: SettingsRepository, private val context: Context
) :
    BaseViewModel<RegistrationViewModel>() {

    /**
     * Every result is written with postValue from background coroutines, so when several states
     * are posted before the main thread runs, observers receive only the last one.
     */
    val viewState: MutableLiveData<RegistrationViewState> = MutableLiveData()
    /**
     * Both this field and registeredUser are set to the same User object when registration
     * succeeds.
     */
    var registeredUserData: User = User()
    var registeredUser: User = User()

    /**
     * Starts non-null and is filled in by the screen. If it is ever null, validateAndSubmitForm
     * posts Loading and then posts nothing else.
     */
    var registrationData: RegistrationData? =
        RegistrationData()

    /**
     * Read once at the start of each validation and passed to FieldValidator.validatePhoneNumber.
     */
    var isValidPhoneNumber: Boolean = false

    /**
     * Disposes the chat repository's disposable when the ViewModel is cleared, which ends any chat
     * work still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        chatRepository.mDisposable.dispose()
    }

    /**
     * Loads the month, date and year lists one after another on IO, and posts a single DobResult
     * only after all three are ready.
     */
    fun loadDobLists() {
        viewModelScope.launch(Dispatchers.IO) {
            val months = dobRepository.loadMonths(context)
            val dates = dobRepository.loadDates()
            val years = dobRepository.loadYears()
            val data = DobData(months, dates, years)
            viewState.postValue(RegistrationViewState.DobResult(data))
        }
    }

    /**
     * A success with code 200 posts the generated name, or an empty string if the body has no
     * data. Any other success code also posts an empty name. An ApiError posts a RegistrationError
     * with an empty message.
     */
    fun executeGenerateScreenName(generateUserCodeData: GenerateUserCodeData) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = caboRepository.generateUserCodeData(generateUserCodeData)
            when (result) {
                is NetworkResponse.Success -> {
                    println("Cabo Log Screename gen Success - Code " + result.body.code)
                    when (result.body.code) {
                        200 -> {
                            viewState.postValue(
                                RegistrationViewState.ScreenNameGenerated(result.body.data ?: "")
                            )
                        }
                        else -> {
                            viewState.postValue(RegistrationViewState.ScreenNameGenerated(""))
                        }
                    }

                }
                is NetworkResponse.ApiError -> {

                    println("Cabo Log Registration Faile - Code " + result.body.code)
                    viewState.postValue(
                        RegistrationViewState.RegistrationError(
                            result.body.code ?: 0,
                            ""
                        )
                    )
                }
                is NetworkResponse.NetworkError -> onNetworkError()
                is NetworkResponse.UnknownError -> onUnknownError(
                    UnknownErrorCabo(
                        "unknown error while generating screename"
                    )
                )
            }
        }

    }

    /**
     * Posts Loading first, then validates registrationData and either submits it or posts
     * ValidationFailed with the collected errors.
     */
    fun validateAndSubmitForm() {
        viewModelScope.launch(Dispatchers.IO) {
            viewState.postValue(RegistrationViewState.Loading)

            registrationData?.let {
                var user = User()
                user.emailAddress=it.emailAddress
                // The email is saved as user details and as loggedInEmail before any check runs,
                // so a form that fails validation still stores it.
                caboRepository.saveUserDetails(user)
                settingsRepository.loggedInEmail = it.emailAddress

                // The error set is FieldValidator's shared set, and the same object is posted in
                // ValidationFailed. It is cleared before the checks so errors from an earlier
                // submit do not carry over.
                val errorSet = FieldValidator.formErrors
                val isPhoneNumberValid = isValidPhoneNumber
                errorSet.clear()
                if (it.firstName.isEmpty()) {
                    errorSet.add(FieldValidator.FormErrors.MISSING_FIRST_NAME)
                }
                if (it.lastName.isEmpty()) {
                    errorSet.add(FieldValidator.FormErrors.MISSING_LAST_NAME)
                }
                if (it.screenName.isEmpty()) {
                    errorSet.add(FieldValidator.FormErrors.MISSING_SCREENNAME)
                }
                if (it.emailAddress.isEmpty()) {
                    errorSet.add(FieldValidator.FormErrors.MISSING_EMAIL)
                }
                if (Utils.validateEmail(it.emailAddress)) {
                    errorSet.add(FieldValidator.FormErrors.INVALID_EMAIL)
                }

                // Any value other than the string "1" counts as unverified, and this decides which
                // endpoint is called further down.
                if (it.isPhoneNumberVerified != "1") {
                    errorSet.add(FieldValidator.FormErrors.IS_PHONE_NO_VERIFIED)
                }

                // The range is inclusive: a 5-character name fails and a 15-character name passes.
                // An empty name gets both MISSING_SCREENNAME and INVALID_SCREEN_NAME.
                if (it.screenName.length !in 6..15) {
                    errorSet.add(FieldValidator.FormErrors.INVALID_SCREEN_NAME)
                }
                if (it.password.isEmpty()) {
                    errorSet.add(FieldValidator.FormErrors.MISSING_PASSWORD)
                }
                if (Utils.isPasswordNotValid(it.password)) {
                    errorSet.add(FieldValidator.FormErrors.INVALID_PASSWORD)
                }
                if (it.confirmPassword.isEmpty()) {
                    errorSet.add(FieldValidator.FormErrors.MISSING_CONFIRM_PASSWORD)
                }
                if (Utils.isPasswordNotValid(it.confirmPassword)) {
                    errorSet.add(FieldValidator.FormErrors.INVALID_CONFIRM_PASSWORD)
                }
                // Compared exactly with no trimming, so "abc " and "abc" do not match.
                if (it.password != it.confirmPassword) {
                    errorSet.add(FieldValidator.FormErrors.PASSWORDS_NOT_MATCHING)
                }
                FieldValidator.validatePhoneNumber(it.phoneNumber, isPhoneNumberValid)

                // An unverified phone number alone does not block submission
                if (errorSet.isEmpty() ||
                    (errorSet.size == 1 && errorSet.contains(FieldValidator.FormErrors.IS_PHONE_NO_VERIFIED))
                ) {

                    // Only the chat email is trimmed; the chat password is copied exactly as
                    // entered.
                    it.chatsdkEmail = it.emailAddress.trim()
                    it.chatsdkPassword = it.password
                    // The date is built as month/date/year. For example, if getIntMonth returns 3,
                    // with date "7" and year "1990", the result is "3/7/1990".
                    val monthStr: String = if (it.dobMonth.isNotEmpty()) {
                        FieldValidator.getIntMonth(context, it.dobMonth).toString() + "/"
                    } else {
                        ""
                    }
                    val dateStr: String = if (it.dobDate.isNotEmpty()) {
                        it.dobDate + "/"
                    } else {
                        ""
                    }
                    it.dateOfBirth = monthStr + dateStr + it.dobYear

                    // If any of the three parts is empty, the whole date is blanked, so partial
                    // values such as "7/1990" are never sent.
                    if (it.dobMonth.equals("") || it.dobDate.equals("") || it.dobYear.equals("")) {
                        it.dateOfBirth = ""
                    }

                    val localeSystem = Locale.getDefault()
                    it.primaryLanguage = Utils.getLanguageCodeFromLocale(
                        context,
                        localeSystem.language
                    )

                    it.primaryLanguage =
                        Utils.getLanguageCodeFromLocale(context, localeSystem.language)

                    // The language saved in settings is looked up after dashes are replaced with
                    // underscores. This result overwrites the locale-based values set just above.
                    val selectedLangCode = Utils.getLanguageMapWithLocale(
                        context,
                        Utils.replaceDashWithUnderScore(settingsRepository.primaryLanguage)
                    )

                    // Falls back to "en" both when the lookup returns null and when it returns an
                    // empty code.
                    it.primaryLanguage = selectedLangCode?.languageCode ?: "en"
                    if (it.primaryLanguage == "") {
                        it.primaryLanguage = "en"
                    }

                    registrationData?.let {
                        // Spaces in the joined names become underscores and a millisecond
                        // timestamp is appended. For example, "Ann Marie" and "Lee" give
                        // "Ann_MarieLee-" followed by the current time in milliseconds.
                        it.imageName =
                            (it.firstName + it.lastName).replace(" ", "_") + "-" + Calendar.getInstance().getTimeInMillis()
                    }

                    if (registrationData?.isPhoneNumberVerified == "1") {
                        executeRegistrationAPI(it)
                    } else {
                        executeEmailValidationAPI(it)
                    }


                } else if (errorSet.isNotEmpty()) {
                    viewState.postValue(RegistrationViewState.ValidationFailed(errorSet))
                }
            }
        }
    }

    /**
     * Checks the form with the server before a phone-verified registration. Success codes 10 and
     * 11 mean the email already has an account and are both reported as error 10. Every other
     * success code posts ValidationAPISuccess.
     */
    private suspend fun executeEmailValidationAPI(data: RegistrationData) {
        val result = caboRepository.validateRegistration(data)
        when (result) {
            is NetworkResponse.Success -> {
                println("Cabo Log Email validation Success - Code " + result.body.code)
                when (result.body.code) {
                    10, 11 -> {
                        viewState.postValue(
                            RegistrationViewState.RegistrationError(
                                10,
                                "This email is already registered to a Cabo account. Just log in."
                            )
                        )
                    }
                    else -> {
                        viewState.postValue(RegistrationViewState.ValidationAPISuccess())
                    }
                }


            }
            is NetworkResponse.ApiError -> {
                println("Cabo Log Registration Faile - Code " + result.body.code)
                viewState.postValue(
                    RegistrationViewState.RegistrationError(
                        result.body.code ?: 0,
                        result.body.message ?: ""
                    )
                )
            }
            is NetworkResponse.NetworkError -> onNetworkError()
            is NetworkResponse.UnknownError -> onUnknownError(
                UnknownErrorCabo(
                    "unknown error while validating registration",
                    email = data.emailAddress
                )
            )
        }
    }

    /**
     * Sends the registration and sets loggedInEmail whatever the outcome. Success code 10 is
     * reported as a screen-name uniqueness error that quotes the email and screen name.
     */
    private suspend fun executeRegistrationAPI(data: RegistrationData) {
        val result = caboRepository.registerUser(data)
        settingsRepository.loggedInEmail = data.emailAddress
      // Uses an if/else chain over the same four NetworkResponse cases that the other methods
      // handle with when.
      if (result is NetworkResponse.Success) {
                println("Cabo Log Registration Success - Code " + result.body.code)
                when (result.body.code) {
                    10 -> {

                        viewState.postValue(
                            RegistrationViewState.RegistrationError(
                                10,
                                "Screenname should be unique for " + data.emailAddress + " ,and " + data.screenName
                            )
                        )

                    }
                    else -> {
                        val user = result.body.data?.user
                        // Posts null when the response carries no user
                        viewState.postValue(user?.let {
                            // Both user fields are set before the state is posted, so observers of
                            // the success state already see the new user.
                            registeredUserData = it
                            // The chat sign-up below can post its SUCCESS before RegistrationSuccess
                            // arrives, and RegistrationResourceObserver reads registeredUser then.
                            registeredUser = it
                            // The password typed in the form is copied onto the returned user,
                            // because the chat registration needs credentials and the server's
                            // user object is used for it.
                            it.password = registrationData?.password
                            chatRepository.registerUser(it,registrationData?.registerMode)
                            RegistrationViewState.RegistrationSuccess(it)
                        })

                    }
                }

            } else if (result is NetworkResponse.ApiError) {
                println("Cabo Log Registration Faile - Code " + result.body.code)
                viewState.postValue(
                    RegistrationViewState.RegistrationError(
                        result.body.code ?: 0,
                        result.body.message ?: ""
                    )
                )
            } else if (result is NetworkResponse.NetworkError) {
                onNetworkError()
            } else if (result is NetworkResponse.UnknownError) {
                onUnknownError(
                    UnknownErrorCabo(
                        "Unknown error while validating registration",
                        email = data.emailAddress
                    )
                )

            }


    }

    /**
     * Sends the link between this user's id and a chat id. The chat id comes from ChatSDK's
     * current user if there is one, otherwise from the Firebase user's uid.
     */
    fun updateChatID(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = ChatIdUpdateGetRequest()
            if(ChatSDK.currentUser()!=null) {
                val chatId = ChatSDK.currentUser().entityID
                data.chatID = chatId ?: ""
            }else{
                val firebaseID = FirebaseAuth.getInstance().currentUser?.uid
                data.chatID = firebaseID ?: ""

            }
            val userId = user.userID
            data.userID = userId
            // Returns without a request when either id is missing or empty, for example when
            // neither ChatSDK nor Firebase has a signed-in user.
            if (data.chatID == null || data.chatID == "" || data.userID == null || data.userID == "") {
                return@launch
            }
            // The result is only logged: any status ordinal other than 0, 1 or 4 matches no
            // branch, and nothing is posted to viewState in any case.
            val result = caboRepository.updateChatID(data)
            // Status ordinals: 0 success, 1 error, 4 loading
            when (result.status.ordinal) {
                0 -> {
                    println("Cabo Log Update chatID success")
                }
                1 -> {
                    println("Cabo Log Update chatID failed with error " + result.message)
                }
                4 -> {
                    println("Cabo Log Loading")
                }

            }
        }
    }

}
