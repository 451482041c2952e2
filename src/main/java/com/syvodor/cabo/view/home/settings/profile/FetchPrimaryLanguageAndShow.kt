/*
 * Finds the language entry whose locale matches the device's default language, ignoring case, and
 * posts the first match to languageMap; nothing is posted if the context is null or nothing
 * matches.
 */
package com.syvodor.cabo.view.home.settings.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.utils.Utils
import kotlinx.coroutines.launch
import java.util.Locale

fun ProfileViewModel.fetchPrimaryLanguageAndShow(baseContext: Context?) {
    viewModelScope.launch {
        baseContext?.let {
            val languageMapList = Utils.rawLanguageList.filter {
                it.locale.equals(
                    Locale.getDefault().language, true
                )
            }
            val languageMap = languageMapList.firstOrNull()
            languageMap?.let {
                this@fetchPrimaryLanguageAndShow.languageMap.postValue(it)
            }
        }
    }
}
