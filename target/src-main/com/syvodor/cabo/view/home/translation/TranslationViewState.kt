package com.syvodor.cabo.view.home.translation

import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation

/**
 * Sealed, so a when over these states with no else branch must handle any new subclass before it
 * compiles.
 */
sealed class TranslationViewState {
    object Loading: TranslationViewState()
    object EmptySearch: TranslationViewState()
    object EmptyVoiceSearch: TranslationViewState()
    object ApiRequestGood: TranslationViewState()
    data class Error(val stringResourceId: Int): TranslationViewState()
    data class ApiError(val errorCode: Int): TranslationViewState()
    data class ApiErrorMsg(val message: String): TranslationViewState()
    data class TranslationSuccess(val translatingText: String, val translations: List<Translation>): TranslationViewState()
    /**
     * Translations is a var, so reassigning it changes this state's equals and hashCode after it
     * has been compared or stored.
     */
    data class TitleTranslationSuccess(
        val translatingText: String,
        var translations: List<Translation>,
        val threadEntityId: String
    ): TranslationViewState()
    data class SourceAndTargetLanguages(
        val sourceLanguageCode: String,
        val sourceLanguageName: String,
        val targetLanguageCode: String,
        val targetLanguageName: String
    ): TranslationViewState()
}
