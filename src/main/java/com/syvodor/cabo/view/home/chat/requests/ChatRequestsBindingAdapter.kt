/*
 * Shows, in a TextView's "language" attribute, the display name looked up for a language code, or
 * null text when the lookup finds none.
 */
package com.syvodor.cabo.view.home.chat.requests

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.syvodor.cabo.utils.Utils

@BindingAdapter("language")
fun setLanguageName(view: TextView, languageCode: String) {
    val languageList = Utils.getLanguageMapWithCode(view.context, languageCode)
    view.text = languageList?.displayName
}
