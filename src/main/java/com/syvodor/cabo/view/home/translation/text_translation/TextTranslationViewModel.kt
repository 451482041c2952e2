/*
 * Validates language choices and input text for a text-translation screen and stores the chosen
 * pair through the translation repository as one "||"-joined string. It reports every outcome by
 * posting a TranslationViewState to viewState from a coroutine in viewModelScope.
 * checkVoiceTranslationRequest saves both languages. executeTranslation rewrites only the target
 * half before calling doTranslation. getTargetLanguage reads the stored string back to fill source
 * and target. fetchPrimaryLanguageAndShow posts a LanguageMap for the settings or device language
 * to languageMap. No method returns a value, so observers of the two LiveData fields see all
 * results.
 */
package com.syvodor.cabo.view.home.translation.text_translation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.translation.TranslationViewState
import kotlinx.coroutines.launch
import java.util.Locale

class TextTranslationViewModel(
    val translationRepository: TranslationRepository,
    val syvodorTokenRepository: SyvodorTokenRepository,
    val settingsRepository: SettingsRepository,
    val context: Context,
    val caboRepository: CaboRepository,
    val tokenRepository: SyvodorTokenRepository
) :
    BaseViewModel<TextTranslationViewModel>() {

    /**
     * Written only with postValue from coroutines, so when several posts land before the main
     * thread runs, an observer may see only the last one, such as ApiRequestGood without the
     * preceding Loading.
     */
    val viewState = MutableLiveData<TranslationViewState>()
    val languageMap = MutableLiveData<LanguageMap>()

    fun checkVoiceTranslationRequest(
        sourceLanguageCode: String,
        sourceLanguageName: String,
        targetLanguageCode: String,
        targetLanguageName: String
    ) {
        viewModelScope.launch {
            // Source checks run before target checks, so when both sides are blank only the source
            // error is posted. A pair with just one of code or name blank gets the "missing" error
            // instead.
            if (sourceLanguageCode.isEmpty() && sourceLanguageName.isEmpty()) {
                viewState.postValue(TranslationViewState.Error(R.string.err_noInputLanguage_source))
            } else if (sourceLanguageCode.isEmpty() || sourceLanguageName.isEmpty()) {
                viewState.postValue(TranslationViewState.Error(R.string.err_inputLanguageMissing))
            } else if (targetLanguageCode.isEmpty() && targetLanguageName.isEmpty()) {
                viewState.postValue(TranslationViewState.Error(R.string.err_noInputLanguage_source))
            } else if (targetLanguageCode.isEmpty() || targetLanguageName.isEmpty()) {
                viewState.postValue(TranslationViewState.Error(R.string.err_inputLanguageMissing))
            } else {
                // Loading is posted before the user lookup and the prefs write, which may suspend.
                viewState.postValue(TranslationViewState.Loading)


                // A missing user and a null emailAddress both become "" and end the request with
                // noEmailAddress before anything is saved or client details are created.
                val emailAddress = caboRepository.getLoggedInUser()?.emailAddress ?: ""
                if (emailAddress.isEmpty()) {
                    viewState.postValue(TranslationViewState.Error(R.string.noEmailAddress))
                } else {
                    // Client details are ensured before the languages are saved and success is
                    // posted.
                    tokenRepository.createAndInsertClientDetailsIfNecessary()
                    translationRepository.saveSourceAndTargetLanguagesToPrefs(
                        sourceLanguageCode,
                        sourceLanguageName,
                        targetLanguageCode,
                        targetLanguageName
                    )
                    viewState.postValue(TranslationViewState.ApiRequestGood)

                }
            }
        }
    }

    /**
     * Checks the target code first, then the text, then keeps the stored source half while
     * replacing the target half, and finally posts whatever state doTranslation returns.
     */
    fun executeTranslation(
        targetLanguageCode: String,
        toBeTranslatedWords: String,
        targetLanguageName: String
    ) {
        viewModelScope.launch {
            if (targetLanguageCode.isEmpty()) {
                viewState.postValue(TranslationViewState.Error(R.string.err_noInputLanguage_source))
            } else if (toBeTranslatedWords.isEmpty()) {
                viewState.postValue(TranslationViewState.Error(R.string.err_noInputWords))
            } else {
                syvodorTokenRepository.createAndInsertClientDetailsIfNecessary()
                // Stored languages are "sourceCode||sourceName||targetCode||targetName"
                if (translationRepository.getSourceAndTargetLanguages().split("||")[0] != targetLanguageCode) {
                    val arrList =
                        translationRepository.getSourceAndTargetLanguages().split("||")
                    // With fewer than two parts, for example an empty stored string that splits to
                    // [""], the source half is saved as blank strings.
                    if (arrList.size > 1) {
                        translationRepository.saveSourceAndTargetLanguagesToPrefs(
                            arrList[0],
                            arrList[1],
                            targetLanguageCode,
                            targetLanguageName
                        )
                    } else {
                        translationRepository.saveSourceAndTargetLanguagesToPrefs(
                            "",
                            "",
                            targetLanguageCode,
                            targetLanguageName
                        )
                    }
                }
                // doTranslation takes a list of target codes, so a single-element list is built
                // here.
                val arrListSendStr = arrayListOf<String>().apply {
                    add(targetLanguageCode)
                }
                translationRepository.doTranslation(toBeTranslatedWords, arrListSendStr, isBackTranslation = true).also {
                    viewState.postValue(it)
                }
            }
        }
    }

    /**
     * Lighter overload with no language validation and no prefs write; blank text posts
     * EmptySearch rather than an error.
     */
    fun executeTranslation(sourceText: String, targetLanguage : String){
        viewModelScope.launch {
            if (sourceText.isEmpty()) {
                viewState.postValue(TranslationViewState.EmptySearch)
            }else{
                val arrListSendStr = arrayListOf<String>().apply {
                    add(targetLanguage)
                }
                translationRepository.doTranslation(sourceText, arrListSendStr, isBackTranslation = true).also {
                    viewState.postValue(it)
                }
            }
        }
    }


    /**
     * Resolves a code and posts the first LanguageMap in Utils.rawLanguageList whose code matches
     * it, ignoring case. The code is "zh-TW" when the primaryLanguage setting is "zh-rTW" in any
     * case, else the first two letters of the default locale's language. baseContext is only
     * null-checked, and nothing is posted when it is null or no entry matches.
     */
    fun fetchPrimaryLanguageAndShow(baseContext: Context?) {
        viewModelScope.launch {
            if (baseContext != null) {
                val list = Utils.rawLanguageList
                val localeLanguage = Locale.getDefault()?.language?.substring(0, 2)
                val primaryLanguageCode =
                    if (settingsRepository.primaryLanguage.equals("zh-rTW", true))
                        "zh-TW"
                    else
                        localeLanguage
                // Example: with locale language "fr" and a non-"zh-rTW" setting, entries with code
                // "fr" or "FR" match, and the first one is kept.
                val arr = list.filter {
                    it.languageCode.equals(primaryLanguageCode, true)
                }
                var languageMapObj: LanguageMap? = null
                if (arr.isNotEmpty()) {
                    languageMapObj = arr.first()
                }
                languageMapObj?.let {
                    languageMap.postValue(it)
                }
            }
        }
    }


    /**
     * The source half comes from srcLanLocale through Utils.getLanguageMapWithCode; the target
     * half comes from parts 2 and 3 of the stored string.
     */
    fun getTargetLanguage(srcLanLocale: String) {
        viewModelScope.launch {
            var langCode: String
            var langDisplayName: String
            val arrList = translationRepository.getSourceAndTargetLanguages().split("||")
            if (srcLanLocale.isNotEmpty()) {
                Utils.getLanguageMapWithCode(
                    context,
                    srcLanLocale
                ).let { langMapObj ->
                    langCode = langMapObj.languageCode.toString()
                    langDisplayName = langMapObj.displayName.toString()
                    System.out.println("Lang code" + langCode + "disp name" + langDisplayName)
                }
            } else {
                langCode = ""
                langDisplayName = ""
            }
            // A resolved locale takes priority over the stored source. The stored target is used
            // when more than two parts exist, and blanks are used otherwise.
            if (langCode.isNotEmpty() && langDisplayName.isNotEmpty()) {
                if (arrList.size > 2) {
                    viewState.postValue(
                        TranslationViewState.SourceAndTargetLanguages(
                            langCode,
                            langDisplayName,
                            arrList[2],
                            arrList[3]
                        )
                    )
                } else {
                    viewState.postValue(
                        TranslationViewState.SourceAndTargetLanguages(
                            langCode,
                            langDisplayName,
                            "",
                            ""
                        )
                    )
                }

            } else {
                // Without a usable locale, the stored pair is posted only when exactly four parts
                // exist; for empty prefs nothing is posted.
                if (arrList.size == 4) {
                    viewState.postValue(
                        TranslationViewState.SourceAndTargetLanguages(
                            arrList[0],
                            arrList[1],
                            arrList[2],
                            arrList[3]
                        )
                    )
                }
            }
        }
    }
}
