/*
 * Picks the first entry of Utils.rawLanguageList whose locale matches the device's default
 * language and posts it to languageMap.
 */
package com.syvodor.cabo.view.login

import android.content.Context

import com.syvodor.cabo.utils.Utils

import java.util.Locale

internal fun LoginViewModel.fetchPrimaryLanguageAndShow(baseContext: Context?) {
    baseContext?.let {
        val primaryLanguage =
            Utils.rawLanguageList
                .filter {
                    // The comparison ignores case. When nothing matches, or baseContext is null,
                    // nothing is posted.
                    it.locale.equals(
                        Locale.getDefault().language,
                        true
                    )
                }
                .firstOrNull()
        
        primaryLanguage?.let {
      languageMap.postValue(it)
    }
  }
}
