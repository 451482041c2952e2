/*
 * Applies an app language in the view-model scope: it stores the locale in settings, sets it
 * through Lingver for the context, then posts Success to viewState.
 */
package com.syvodor.cabo.view.language_selection

import androidx.lifecycle.viewModelScope
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.launch
import java.util.Locale

fun LanguageSelectionViewModel.selectLanguage(locale: String) {
    viewModelScope.launch {
        settingsRepository.primaryLanguage = locale
        Lingver.getInstance().setLocale(context, Locale(locale))
        viewState.postValue(LanguageSelectionViewState.Success)
    }
}
