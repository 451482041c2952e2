/*
 * Posts a source and target language pair built from the saved "||" string and a chosen
 * LanguageMap. When the saved string has four parts, the saved source is kept and langModel
 * becomes the target. Otherwise langModel fills both sides. A null langModel turns its fields into
 * empty strings.
 */
package com.syvodor.cabo.view.home.translation

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.LanguageMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun TranslationViewModel.postSourceAndTargetLanguages(
    langModel: LanguageMap?
) {
    viewModelScope.launch(Dispatchers.Default) {
        // This uses the same code||name||code||name format that getSourceAndTargetLanguages reads.
        val splitStringArray = translationRepository.getSourceAndTargetLanguages().split("||")
        when (splitStringArray.size) {
            4 -> {
                // Saved source language is kept, the target comes from langModel.
                // 1- source language code
                // 2- source language name

                viewState.postValue(
                    TranslationViewState.SourceAndTargetLanguages(
                        sourceLanguageCode = splitStringArray[0],
                        sourceLanguageName = splitStringArray[1],
                        targetLanguageCode = langModel?.languageCode ?: "",
                        targetLanguageName = langModel?.displayName ?: ""
                    )
                )
            }
            else -> {
                // This branch runs when nothing valid is saved. A LanguageMap with code "fr" then
                // gives fr as both source and target, while a null langModel gives four empty
                // strings, which checkVoiceTranslationRequest rejects.
                val languageCode = langModel?.languageCode ?: ""
                val languageName = langModel?.displayName ?: ""
                viewState.postValue(
                    TranslationViewState.SourceAndTargetLanguages(
                        sourceLanguageCode = languageCode,
                        sourceLanguageName = languageName,
                        targetLanguageCode = languageCode,
                        targetLanguageName = languageName
                    )
                )
            }
        }
    }
}
