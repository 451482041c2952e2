/*
 * Changes the logged user's primary language and reports progress through updateLanguageLiveData.
 * It posts LOADING first, then sends a request built from loggedUserData with the new code. On
 * SUCCESS it applies the code to caboRepository, to loggedUserData and, through chatRepository,
 * before posting SUCCESS.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.model.UpdateLanguageGetRequest
import com.syvodor.cabo.utils.Resource

/**
 * Updates the user's primary language.
 *
 * @param languageCode is the selected language code
 */
suspend fun HomeViewModel.updateUserLanguage(languageCode: String?) {
    // LOADING is posted before the suspend call, so observers see it while the request runs.
    updateLanguageLiveData.value = Resource(Resource.Status.LOADING, null, null)

    val updateLanguageGetRequest = UpdateLanguageGetRequest()
    updateLanguageGetRequest.apply {
        // The other profile fields are copied from loggedUserData, so the request carries the
        // current values next to the new language.
        userID = loggedUserData.userID
        isPhoneNumberVerified = loggedUserData.isPhoneNumberVerified
        gender = loggedUserData.gender
        isGenderPrivate = loggedUserData.isGenderPrivate
        primaryLanguage = languageCode
    }

    val resource = caboRepository.updateLanguage(updateLanguageGetRequest)
    when (resource.status) {

        Resource.Status.SUCCESS -> {
            println("Cabo Log update language success")
            caboRepository.updateUserLanguage(languageCode ?: "")
            // loggedUserData changes only after the server accepts the update, so pushUserData
            // sends the new language.
            loggedUserData.primaryLanguage = languageCode
            chatRepository.pushUserData(loggedUserData)
            updateLanguageLiveData.value =
                Resource(
                    Resource.Status.SUCCESS,
                    null,
                    null
                )
        }

        Resource.Status.ERROR -> {
            updateLanguageLiveData.value = Resource(
                Resource.Status.ERROR,
                null,
                resource.message.toString()
            )
            println("Cabo Log update language failed with error ${resource.message}")
        }

        // A LOADING result leaves the LiveData at the LOADING value posted above.
        Resource.Status.LOADING -> {}

        else -> {}
    }
}
