/*
 * Sends text to a remote translation endpoint and turns each reply into a TranslationViewState for
 * the UI, and also posts error logs to the same server. Public translation calls go through
 * doTranslation, which first asks the token repository to ensure client details exist, then reads
 * the stored access token and builds a request tagged with the logged-in user's id. The thread id
 * passed along decides whether a success is reported as a title translation or a plain one.
 * Language-pair preferences are read and written by delegating to SettingsRepository.
 */
package com.syvodor.cabo.data.repository

import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.syvodor_api.translation.TranslateTextRequest
import com.syvodor.cabo.data.entities.syvodor_api.translation.TranslateTextResponse
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeResponse
import com.syvodor.cabo.data.remote.network.GenericError
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.remote.translation.TranslationService
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.translation.TranslationViewState
import javax.inject.Inject

class TranslationRepository @Inject constructor(
    private val translationService: TranslationService,
    private val settingsRepository: SettingsRepository,
    private val caboRepository: CaboRepository,
    private val tokenRepository: SyvodorTokenRepository,
) {
    /**
     * Maps the four NetworkResponse outcomes to view states: a success whose body has a non-empty
     * errorReason becomes ApiErrorMsg, API errors carry the server's error code, and network or
     * unknown failures carry a string resource.
     */
    private suspend fun performTranslation(accessToken: String, sourceText: String, translateTo: List<String>, isBackTranslation: Boolean, threadEntityId: String): TranslationViewState {
        val request = createTranslateRequest(sourceText, translateTo, isBackTranslation)
        return when (val response = translateText(accessToken, request)) {
            is NetworkResponse.Success -> {
                if (response.body.errorReason == "") {
                    // A non-empty threadEntityId selects TitleTranslationSuccess, which carries
                    // that id alongside the translations.
                    if (threadEntityId.isNotEmpty()) {
                        TranslationViewState.TitleTranslationSuccess(sourceText, response.body.translations, threadEntityId)
                    } else {
                        TranslationViewState.TranslationSuccess(sourceText, response.body.translations)
                    }
                } else {
                    TranslationViewState.ApiErrorMsg(response.body.errorReason)
                }
            }
            is NetworkResponse.ApiError -> {
                TranslationViewState.ApiError(response.body.code)
            }
            is NetworkResponse.NetworkError -> {
                TranslationViewState.Error(R.string.api_error)
            }
            is NetworkResponse.UnknownError -> {
                TranslationViewState.Error(R.string.unknown_error)
            }
        }
    }

    private suspend fun createTranslateRequest(sourceText: String, translateTo: List<String>, isBackTranslation: Boolean): TranslateTextRequest {
        // userId is null when no logged-in user is found, and the request is then built with a
        // null id.
        val userId = caboRepository.getLoggedInUser()?.userID
        return TranslateTextRequest(sourceText, translateTo, userId, isBackTranslation)
    }

    private suspend fun translateText(
        accessToken: String,
        translateTextRequest: TranslateTextRequest
    ): NetworkResponse<TranslateTextResponse, GenericError> {
        // The endpoint is the base URL read from MainApplication.urlKey with "translate-text"
        // appended.
        val url = Utils.readObfuscatedString(MainApplication.urlKey) + "translate-text"
        // The token is sent as "Bearer <token>", so a token abc gives "Bearer abc".
        return translationService.translateText(url, String.format("Bearer %s", accessToken), translateTextRequest)
    }

    /**
     * Uses the stored access token as it is; as in logError, client details are created first so
     * that a missing token can be granted.
     */
    suspend fun doTranslation(sourceText: String, targetLanguage: List<String>, isBackTranslation: Boolean, threadEntityId: String = ""): TranslationViewState {
        tokenRepository.createAndInsertClientDetailsIfNecessary()
        return performTranslation(
            settingsRepository.apiAccessToken,
            sourceText,
            targetLanguage,
            isBackTranslation,
            threadEntityId
        )
    }

    fun getSourceAndTargetLanguages(): String {
        return settingsRepository.getSourceAndTargetLanguages()
    }

    /**
     * When no email is stored, saves a User with the given email before building the request; the
     * log body then appends "user_email: " and the stored email directly after errorLog, with no
     * separator.
     */
    suspend fun logError(errorLog: String, userEmail: String): NetworkResponse<GenerateUserCodeResponse, GenericError> {
        val loggedInEmail = settingsRepository.loggedInEmail
        val logBody = errorLog
        if (loggedInEmail.isEmpty()) {
            val user = User(emailAddress = userEmail)
            caboRepository.saveUserDetails(user)
        }
        val url = Utils.readObfuscatedString(MainApplication.urlKey) + "log-exception"

        tokenRepository.createAndInsertClientDetailsIfNecessary()
        val apiAccessToken = settingsRepository.apiAccessToken
        return translationService.logError(url, "${logBody}user_email: ${settingsRepository.loggedInEmail}", apiAccessToken)
    }

    fun saveSourceAndTargetLanguagesToPrefs(
        sourceLanguageCode: String,
        sourceLanguageName: String,
        targetLanguageCode: String,
        targetLanguageName: String,
    ) {
        settingsRepository.setSourceAndTargetLanguages(
            sourceLanguageCode,
            sourceLanguageName,
            targetLanguageCode,
            targetLanguageName
        )
    }

    /**
     * Translates a group title into the given language (the primary language when it is empty or
     * null); a success is a TitleTranslationSuccess carrying the thread's id.
     */
    suspend fun executeTitleTranslations(sourceText: String?, targetLanguage: String?, threadEntityId: String?): TranslationViewState {
        val languages = ArrayList<String>()
        // Always a one-entry list: a null or empty targetLanguage falls back to primaryLanguage.
        languages.add(if (targetLanguage.isNullOrEmpty()) settingsRepository.primaryLanguage else targetLanguage)
        // A null threadEntityId becomes "", which makes a success a plain TranslationSuccess
        // rather than a title one.
        return doTranslation(sourceText ?: "", languages, false, threadEntityId ?: "")
    }

    /**
     * Leaves threadEntityId at its default "", so a success is always a plain TranslationSuccess.
     */
    suspend fun executeTranslation(sourceText: String, targetLanguage: List<String>, isBackTranslation: Boolean): TranslationViewState {
        return doTranslation(sourceText, targetLanguage, isBackTranslation)
    }
}
