/*
 * Checks the four language fields of a voice translation request, stopping at the first failing
 * check with an error state. Once they pass, it shows Loading and requires a signed-in user with
 * an e-mail. For that user it ensures client details exist, saves the languages to preferences,
 * and reports ApiRequestGood. All of this runs on the IO dispatcher.
 */
package com.syvodor.cabo.view.home.translation

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun TranslationViewModel.checkVoiceTranslationRequest(
    sourceLanguageCode: String,
    sourceLanguageName: String,
    targetLanguageCode: String,
    targetLanguageName: String
) = viewModelScope.launch(Dispatchers.IO) {

    // An entirely missing source language gets the general invalid-language error.
    if (sourceLanguageCode.isEmpty() && sourceLanguageName.isEmpty()) {
        viewState.postValue(TranslationViewState.Error(R.string.error_invalid_source_language))
        return@launch
    }

    // Because && binds tighter than ||, this catches exactly one of code or name being empty, such
    // as code "en" with a blank name.
    if (sourceLanguageCode.isNotEmpty() && sourceLanguageName.isEmpty() || sourceLanguageCode.isEmpty() && sourceLanguageName.isNotEmpty()) {
        viewState.postValue(TranslationViewState.Error(R.string.error_invalid_speech_source_language))
        return@launch
    }

    // Missing targets reuse the source error strings, so the message does not say which side
    // failed.
    if (targetLanguageCode.isEmpty() && targetLanguageName.isEmpty()) {
        viewState.postValue(TranslationViewState.Error(R.string.error_invalid_source_language))
        return@launch
    }

    if (targetLanguageCode.isNotEmpty() && targetLanguageName.isEmpty() || targetLanguageCode.isEmpty() && targetLanguageName.isNotEmpty()) {
        viewState.postValue(TranslationViewState.Error(R.string.error_invalid_speech_source_language))
        return@launch
    }

    // Loading is posted only after all four fields pass.
    viewState.postValue(TranslationViewState.Loading)

    // A signed-in user with an e-mail address is required to go on.
    if ((caboRepository.getLoggedInUser()?.emailAddress ?: "").isEmpty()) {
        // The elvis operator turns a null user or null e-mail into "", so both cases end here.
        viewState.postValue(TranslationViewState.Error(R.string.error_sign_in_required))
    } else {
        // Runs before the preferences are saved, and only on the signed-in path.
        tokenRepository.createAndInsertClientDetailsIfNecessary()
        translationRepository.also { repo ->
            // Save them to the shared prefs first.
            repo.saveSourceAndTargetLanguagesToPrefs(
                sourceLanguageCode,
                sourceLanguageName,
                targetLanguageCode,
                targetLanguageName
            )
            // Only reports that the languages were stored; no translation is requested here.
            viewState.postValue(TranslationViewState.ApiRequestGood)
        }
    }
}
