/*
 * Holds the language-selection dependencies and a LiveData view state, and rewrites the stored
 * pair of source and target languages. Each save method reads the stored string, splits it on "||"
 * into code, name, code, name, and writes all four values back with one side replaced.
 */
package com.syvodor.cabo.view.language_selection

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.view.base.BaseViewModel

class LanguageSelectionViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val translationRepository: TranslationRepository
) : BaseViewModel<LanguageSelectionViewModel>() {

    val viewState: MutableLiveData<LanguageSelectionViewState> = MutableLiveData()

    // Replaces the stored source pair and keeps the stored target pair
    fun saveSourceLanguage(targetLanguageCode: String, targetLanguageName: String) {
        // For "en||English||de||German" the split gives four parts, with the target code and name
        // at indexes 2 and 3. With fewer than four parts the target is saved as empty strings.
        val languages = translationRepository.getSourceAndTargetLanguages().split("||")
        if (languages.size > 3) {
            translationRepository.saveSourceAndTargetLanguagesToPrefs(targetLanguageCode, targetLanguageName, languages[2], languages[3])
        } else {
            translationRepository.saveSourceAndTargetLanguagesToPrefs(targetLanguageCode, targetLanguageName, "", "")
        }
    }

    // Replaces the stored target pair and keeps the stored source pair
    fun saveTargetLanguage(targetLanguageCode: String, targetLanguageName: String) {
        val languages = translationRepository.getSourceAndTargetLanguages().split("||")
        // The source code and name need at least two parts; otherwise the source side is saved as
        // empty strings.
        if (languages.size > 1) {
            translationRepository.saveSourceAndTargetLanguagesToPrefs(languages[0], languages[1], targetLanguageCode, targetLanguageName)
        } else {
            translationRepository.saveSourceAndTargetLanguagesToPrefs("", "", targetLanguageCode, targetLanguageName)
        }
    }

}
