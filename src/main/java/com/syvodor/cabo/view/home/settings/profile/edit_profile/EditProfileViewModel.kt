/*
 * Holds the edit-profile screen state and sends profile changes. Its init block loads the
 * logged-in user, privacy flags and date-of-birth pick lists. The view then writes dobMonth,
 * dobDay, dobYear, gender and isValidPhoneNumber back into the model. validateUserDetailsAndUpload
 * checks the form and, if it passes, either uploads a new picture or pushes the profile update.
 * Each outcome reaches the view as an EditProfileViewState on viewState.
 */
package com.syvodor.cabo.view.home.settings.profile.edit_profile

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.DobData
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.profile.EditProfileData
import com.syvodor.cabo.data.entities.profile.IsPrivateFields
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.DobRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.FileUtil
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.add_profile_picture.UploadProfilePicRepository
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.settings.profile.ProfileViewState
import com.syvodor.cabo.view.registration.FieldValidator
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every network method runs on Dispatchers.IO and reports through postValue, so observers get
 * results on the main thread.
 */
class EditProfileViewModel(
    private val caboRepository: CaboRepository,
    private val dobRepository: DobRepository,
    private val uploadProfilePicRepository: UploadProfilePicRepository,
    private val settingsRepository: SettingsRepository,
    private val chatRepository: ChatRepository,
    private val context: Context
) : BaseViewModel<EditProfileViewModel>() {

    //one time data
    val userLD = MutableLiveData<User?>()

    //track states - show something
    val viewState = MutableLiveData<EditProfileViewState?>()

    //values to update
    private var updatedUserData : User = User()
    /**
     * Privacy toggles as booleans; updateProfile turns them back into the "true"/"false" strings
     * the User fields hold.
     */
    val isPrivateFieldsLD = MutableLiveData<IsPrivateFields>()
    /**
     * Emits the user only after a successful update that had no error code 10 or 11.
     */
    val updatedUseData = MutableLiveData<User>()
    var isValidPhoneNumber = false
    /**
     * Starts as the stored name and becomes the server-returned name after an upload;
     * updateProfile sends it unless removePic is set.
     */
    var imageName = ""
    /**
     * An empty string means that part of the date is not chosen, and then updateProfile clears the
     * whole date.
     */
    var dobMonth = ""
    var dobDay = ""
    var dobYear = ""
    var gender = ""


    /**
     * The two coroutines run at the same time, so the order of the userLD and DobLists posts is
     * not fixed.
     */
    init {
        //get user details
        viewModelScope.launch(Dispatchers.IO) {
            //get user details
            val user = caboRepository.getLoggedInUser()
            userLD.postValue(user)
            gender = user?.gender ?: ""
            imageName = user?.imageName ?: ""

            //get private privacy fields
            val isPrivateFields = IsPrivateFields()
            // Only the exact string "true" counts as private; null, other text or a null user all
            // give false.
            isPrivateFields.isEmailPrivate = user?.isEmailPrivate == "true"
            isPrivateFields.isDobPrivate = user?.isDOBPrivate == "true"
            isPrivateFields.isGenderPrivate = user?.isGenderPrivate == "true"
            isPrivateFields.isPhoneNumberPrivate = user?.isPhoneNumberPrivate == "true"
            isPrivateFields.isLastNamePrivate = user?.isLastNamePrivate == "true"
            isPrivateFieldsLD.postValue(isPrivateFields)
        }

        //load dob lists
        viewModelScope.launch(Dispatchers.IO) {
            val months = dobRepository.loadMonths(context)
            val dates = dobRepository.loadDates()
            val years = dobRepository.loadYears()
            val dobData = DobData(months = months, dates = dates, years = years)
            // Lists go out as a view state rather than a LiveData field, so the view gets them as
            // one event alongside other states.
            viewState.postValue(EditProfileViewState.DobLists(dobData))
        }

    }

    private suspend fun updateProfile(removePic: Boolean){
        //update fields
        val user = userLD.value ?: return
        val isPrivateFields = isPrivateFieldsLD.value

        //update dob
        val month = FieldValidator.getIntMonth(context, dobMonth)
        // Example: getIntMonth gives 3 with dobDay "14" and dobYear "1990", which yields
        // "3/14/1990", the same slash format selectDob splits.
        user.dateOfBirth = "${month}/${dobDay}/${dobYear}"

        //set dob to empty string if any part of it is not selected
        if (dobMonth == "" || dobDay == "" || dobYear == "")
            user.dateOfBirth = ""

        //update gender
        user.gender = gender

        //update image name
        if (removePic){
            // removePic wins over any uploaded name.
            user.imageName = ""
        }else{
            user.imageName = imageName
        }


        //update isPrivate booleans
        isPrivateFields?.let {
            user.isEmailPrivate = if (it.isEmailPrivate) "true" else "false"
            user.isDOBPrivate = if (it.isDobPrivate) "true" else "false"
            user.isGenderPrivate = if (it.isGenderPrivate) "true" else "false"
            user.isPhoneNumberPrivate = if (it.isPhoneNumberPrivate) "true" else "false"
            user.isLastNamePrivate = if (it.isLastNamePrivate) "true" else "false"
        }

        //api update
        updatedUserData = user
        // The stored token goes with the request, and the user object is kept in updatedUserData
        // for the save steps below.
        val token = settingsRepository.caboToken
        val response = caboRepository.updateProfile(user, token)

        when (response) {
            is NetworkResponse.Success -> {
                //success code
                val code = response.body.code

                // A Success body can still carry codes 10 or 11. These show error strings
                // error_3151 and error_3152, and they skip saving, the chat push and
                // updatedUseData.
                if (code == 10) {
                    val error = context.getString(R.string.error_3151)
                    viewState.postValue(EditProfileViewState.ImageUploadFailed(error))
                    return
                }

                if (code == 11) {
                    val error = context.getString(R.string.error_3152)
                    viewState.postValue(EditProfileViewState.ImageUploadFailed(error))
                    return
                }

                updatedUseData.postValue(user)

                //save user data
                settingsRepository.loggedInEmail = updatedUserData.emailAddress!!
                caboRepository.saveUserDetails(updatedUserData)

                //push user data to chat
                chatRepository.pushUserData(updatedUserData)

                //post success message
                val message = response.body.message!!
                viewState.postValue(EditProfileViewState.ProfileUpdateSuccess(message))
            }
            is NetworkResponse.ApiError -> {
                //api error
                val errorMessage = response.body.message
                // When the API error has no message, a null state is posted.
                viewState.postValue(errorMessage?.let { EditProfileViewState.ImageUploadFailed(it) })

            }
            is NetworkResponse.NetworkError -> {
                onNetworkError()
            }
            is NetworkResponse.UnknownError -> {
                onUnknownError(UnknownErrorCabo("unknown error while editing profile"))
            }
        }
    }

    /**
     * Example file names: registerMode "1" with userID "42" at 1700000000000 ms gives
     * "421700000000000". Any other mode puts the time in front of the file name that
     * FileUtil.getFileName takes from the current imageName URI, for example
     * "1700000000000-pic.jpg".
     */
    private suspend fun uploadProfilePic(
        selectedImagePath: String,
        file: File,
        contentResolver: ContentResolver
    ) {

        //generate image name from time and user
        val user = caboRepository.getLoggedInUser()!!
        val imageName = if (user.registerMode == "1") {
            user.userID + Calendar.getInstance().timeInMillis
        } else {
            val number = Calendar.getInstance().timeInMillis
            val fileName =
                FileUtil.getFileName(context, Uri.parse(user.imageName))
            "$number-$fileName"
        }

        // A null request means it could not be built. The error state is shown and no network call
        // is made.
        val requestBody = uploadProfilePicRepository.getUploadRequest(selectedImagePath, file, imageName, contentResolver)
        //upload request could not be created
        if (requestBody == null){
            val message = context.getString(R.string.msg_unknown_error)
            viewState.postValue(EditProfileViewState.ImageUploadFailed(message))
            return
        }

        val id = user.userID.toRequestBody()

        //upload image
        val response = caboRepository.uploadImage(requestBody, id)

        when (response) {
            is NetworkResponse.Success -> {
                //image upload success - display image
                val name = response.body.data
                // Only the stored name falls back to "" when data is null. The ImageUploadSuccess
                // line after it then throws on name!!.
                this.imageName = name ?: ""
                // Upload success ends here. This method does not call updateProfile, so the
                // profile itself is not sent in this call.
                viewState.postValue(EditProfileViewState.ImageUploadSuccess(name!!))

                //reset temp image status
                caboRepository.updateTempImageStatus()
            }
            is NetworkResponse.ApiError -> {
                //api error
                val errorMessage = response.body.message
                viewState.postValue(EditProfileViewState.ImageUploadFailed(errorMessage ?: "Image upload failed"))
            }
            is NetworkResponse.NetworkError -> {
                onNetworkError()
            }
            is NetworkResponse.UnknownError -> {
                onUnknownError(UnknownErrorCabo("unknown error while uploading profile image"))
            }
        }

    }

    /**
     * This is the entry point for the save button. The Loading state is posted before the
     * background work starts, so the view shows progress at once.
     */
    fun validateUserDetailsAndUpload(
        selectedImagePath: String,
        cacheDir: File?,
        contentResolver: ContentResolver?,
        removePic: Boolean
    ) {
        //show loading
        viewState.postValue(EditProfileViewState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // If userLD has not loaded yet, userData stays null. No validation runs and the flow
            // goes straight to upload or updateProfile, which returns at once with no user.
            val user = userLD.value
            //set all user info to user object
            val userData = user?.let {
                EditProfileData().apply {
                    firstName = it.firstName ?: ""
                    lastName = it.lastName ?: ""
                    emailAddress = it.emailAddress ?: ""
                    gender = it.gender ?: ""
                    phoneNumber = it.phoneNumber?.trim() ?: ""
                    dobDate = dobDay
                    // The qualified this is needed because EditProfileData has its own dobMonth
                    // and dobYear, which would otherwise shadow the view model's fields.
                    dobMonth = this@EditProfileViewModel.dobMonth
                    dobYear = this@EditProfileViewModel.dobYear
                    ScreenName = it.screenName ?: ""
                    this.user = it
                }
            }

            //validate and display errors
            val formErrors = FieldValidator.formErrors
            // formErrors is a shared list inside FieldValidator, so it is cleared first to drop
            // errors left from an earlier check.
            formErrors.clear()
            userData?.let {
                // Validate first name
                if (it.firstName.trim().isEmpty()) {
                    formErrors.add(FieldValidator.FormErrors.MISSING_FIRST_NAME)
                }
                if (it.lastName.trim().isEmpty()) {
                    formErrors.add(FieldValidator.FormErrors.MISSING_LAST_NAME)
                }
                if (it.ScreenName.trim().isEmpty()) {
                    formErrors.add(FieldValidator.FormErrors.MISSING_SCREENNAME)
                }
                // Validate email
                if (it.emailAddress.trim().isEmpty()) {
                    formErrors.add(FieldValidator.FormErrors.MISSING_EMAIL)
                } else if (Utils.validateEmail(it.emailAddress.trim())) {
                    formErrors.add(FieldValidator.FormErrors.INVALID_EMAIL)
                }

                //validate phone number
                FieldValidator.validatePhoneNumber(it.phoneNumber, isValidPhoneNumber)
            }
            //check error list is empty or not
            when {
                formErrors.isNotEmpty() -> {
                    //list is not empty - not valid
                    viewState.postValue(EditProfileViewState.ValidationFailed(formErrors))
                }
                // The image path is used only when the cache dir and content resolver are both
                // there. Otherwise the flow falls through to a plain profile update even if a path
                // was given.
                selectedImagePath.isNotEmpty() && cacheDir != null && contentResolver!= null -> {
                    //image paths not empty
                    //start image upload process
                    uploadProfilePic(selectedImagePath, cacheDir, contentResolver)
                }
                else -> {
                    updateProfile(removePic)
                }

            }
        }

    }

    /**
     * Asks the server for a screen name and posts it as ScreenNameGenerated.
     */
    fun executeGenerateScreenName(generateUserCodeData: GenerateUserCodeData) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = caboRepository.generateUserCodeData(generateUserCodeData)
            when (response) {
                is NetworkResponse.Success -> {
                    //success
                    val code = response.body.code
                    println("Cabo Log Screenname Success - Code ${response.body.code}")

                    // A Success body with a null code or any code other than 200 still posts
                    // ScreenNameGenerated with "", so the view always gets a reply for these
                    // cases.
                    if (code == null || code != 200){
                        //generate failed
                        viewState.postValue(EditProfileViewState.ScreenNameGenerated(""))
                    }else{
                        //generate success
                        val screenName = response.body.data
                        viewState.postValue(EditProfileViewState.ScreenNameGenerated(screenName ?: ""))
                    }
                }
                is NetworkResponse.ApiError -> {
                    //api error
                    println("Cabo Log Screenname Failed - Code ${response.body.code}")
                }
                is NetworkResponse.NetworkError -> {
                    onNetworkError()
                }
                is NetworkResponse.UnknownError -> {
                    onUnknownError(UnknownErrorCabo("unknown error while generating screename"))
                }
            }
        }
    }

    /**
     * The half-second delay gives the init coroutine time to post userLD, because a postValue only
     * appears in value after the main thread handles it. If userLD is still null, nothing is
     * posted.
     */
    fun selectDob() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(500L)
            val user = userLD.value
            if (user != null) {
                val individualDob = user.dateOfBirth
                if (!individualDob.isNullOrEmpty()) {
                    // Example: "3/14/1990" becomes ["3","14","1990"], monthIndex is 3, and
                    // months[2] is added as a fourth element for the view.
                    val split = individualDob.split("/").toMutableList()
                    val month = split[0]
                    //month name for the month number, first month if out of range
                    val monthIndex = month.toInt()
                    val months = context.resources.getStringArray(R.array.months)
                    val correctMonth = try {
                        months[monthIndex - 1]
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                        months.first()
                    }
                    split.add(correctMonth)
                    viewState.postValue(EditProfileViewState.SetUserDetails(split, user.gender ?: ""))
                }else{
                    // With no stored date, an empty list still goes out, so the view can set
                    // gender.
                    viewState.postValue(EditProfileViewState.SetUserDetails(arrayListOf(), user.gender ?: ""))
                }
            }
        }
    }

    val logoutViewState = MutableLiveData<ProfileViewState?>()
}
