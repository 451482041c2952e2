/*
 * Keeps translation screen state in two LiveData fields and fills them from background coroutines.
 * executeTranslation posts Loading and then whatever state the repository returns.
 * fetchPrimaryLanguageAndShow picks the language whose locale matches the device language.
 * getSourceAndTargetLanguages rebuilds the saved pair from a "||"-joined string. Every update uses
 * postValue because it runs off the main thread, and the extension functions in this package post
 * to the same viewState.
 */
package com.syvodor.cabo.view.home.translation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslationViewModel(
    val caboRepository: CaboRepository,
    val tokenRepository: SyvodorTokenRepository,
    val translationRepository: TranslationRepository,
    val settingsRepository: SettingsRepository
) : BaseViewModel<TranslationViewModel>() {


    /**
     * The extension functions post here too. Because postValue only hands the value to the main
     * thread, quick successive posts may reach observers as just the latest one.
     */
    val viewState = MutableLiveData<TranslationViewState>()
    /**
     * Set only when a language matches the device locale; otherwise it keeps its previous value.
     */
    val languageMap = MutableLiveData<LanguageMap>()

    fun executeTranslation(sourceText: String, targetLanguage: String) {

        // Loading is posted before the emptiness check, so empty text still gives Loading followed
        // by EmptySearch.
        this.viewState.postValue(TranslationViewState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            if(sourceText.isEmpty()){
                viewState.postValue(TranslationViewState.EmptySearch)
                return@launch
            }
            // The repository takes a list of targets; here it holds exactly one.
            val languages = ArrayList<String>().apply {
                add(targetLanguage)
            }
            // The repository's return value becomes the view state directly, so doTranslation
            // yields a TranslationViewState covering both success and failure.
            viewState.postValue(
                translationRepository.doTranslation(
                    sourceText,
                    languages,
                    true
                )
            )
        }
    }

    fun fetchPrimaryLanguageAndShow(context: Context?) {

        viewModelScope.launch(Dispatchers.IO) {
            // The context is only a gate: when it is null nothing is posted, and it is not used
            // otherwise.
            context?.also {
                val systemLang = Locale.getDefault()
                // The match ignores case, so device language "en" matches a locale of "EN". If
                // several entries match, the first in list order wins.
                val langList = Utils.rawLanguageList.filter { language ->
                    language.locale.equals(systemLang.language, ignoreCase = true)
                }
                (if(langList.isNotEmpty()) langList.first() else null)?.also { languageMapObj ->
                    languageMap.postValue(languageMapObj)
                }
            }
        }
    }

    fun getSourceAndTargetLanguages() {

        viewModelScope.launch(Dispatchers.Default) {

            // The expected form is code||name||code||name, so "en||English||de||German" splits
            // into four parts.
            val sourceTargetStringArray = translationRepository.getSourceAndTargetLanguages().split("||")

            // Any other count, such as the single part from an empty string, posts nothing.
            if (sourceTargetStringArray.size == 4) {
                viewState.postValue(
                    TranslationViewState.SourceAndTargetLanguages(
                        sourceTargetStringArray[0], // source language code
                        sourceTargetStringArray[1], // source language name
                        sourceTargetStringArray[2], // target language code
                        sourceTargetStringArray[3]  // target language name
                    )
                )
            }
        }
    }
}
