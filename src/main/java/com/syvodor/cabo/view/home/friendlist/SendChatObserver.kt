/*
 * Reacts to observed values for one of two screens, chosen by classId: 0 means the host is a
 * SendChatFragment receiving TranslationViewState updates, and any other value means a
 * GroupDetailsFragment receiving a Boolean result. On the send screen, a language-selection state
 * sets the flag, language name and chosen language from the bundled LanguageListMapping.json
 * asset, then decides whether Send and SMS are enabled or Translate is shown. A translation result
 * fills in the translated text, stores the back translation and marks it verified when it matches
 * the typed input. On group details, the Boolean outcome either deletes the group and leaves, or
 * shows an error toast and leaves.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.utils.bindFlagImage
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import java.util.Locale

/**
 * classId must agree with the concrete fragment type, since each branch casts fragment unchecked
 * and a mismatch throws ClassCastException.
 */
class SendChatObserver(private val fragment: RegularBaseFragment, private var classId: Int) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (classId) {
            0 -> {
                val sendChatFragment = fragment as SendChatFragment
                // A null value falls through to the else branch below, which only hides the
                // progress bar.
                val state = it as TranslationViewState?

                when (state) {
                    is TranslationViewState.Loading -> {
                        sendChatFragment.showLoadingProgress(R.id.process_bar)
                    }

                    is TranslationViewState.SourceAndTargetLanguages -> {
                        sendChatFragment.hideLoadingProgress(R.id.process_bar)
                        val targetLanguageCode = state.targetLanguageCode
                        // An empty target code leaves the language, flag and button state
                        // untouched; only the translated-text check further down still runs.
                        if (targetLanguageCode.isNotEmpty()) {
                            sendChatFragment.selectedTargetLanguageCode = targetLanguageCode
                            val targetLanguageName = state.targetLanguageName
                            sendChatFragment.binding?.txtViewCountryName?.text = targetLanguageName
                            sendChatFragment.binding?.txtViewCountryName?.gravity =
                                Gravity.START or Gravity.CENTER
                            sendChatFragment.binding?.ivFlag?.visibility =
                                View.VISIBLE
                            sendChatFragment.binding?.selectLanguage?.visibility =
                                View.INVISIBLE

                            // On each such state, the asset is opened, read fully and parsed into
                            // LanguageMap entries; use closes the reader once the text is read.
                            val gson = Gson()
                            val mapListType = LanguageMapListType()
                            val languagesJson = sendChatFragment.requireActivity().assets
                                .open("LanguageListMapping.json")
                                .bufferedReader().use { it.readText() }
                            val mappingRoot: List<LanguageMap> =
                                gson.fromJson(languagesJson, mapListType.type)
                            sendChatFragment.binding?.ivFlag?.let { it1 -> run {
                                // findLast picks the last entry whose code matches, so if the
                                // asset lists a code twice the later entry wins; with no match
                                // langMap is null.
                                val langMap = mappingRoot.findLast { it -> it.languageCode.equals(sendChatFragment.selectedTargetLanguageCode) }
                                bindFlagImage(
                                    it1,
                                    langMap
                                )
                            } }
                            // This repeats the flag lookup, and the fragment keeps the matched
                            // entry, or null when the code is not in the asset.
                            var mChosenLanguageCode = mappingRoot.findLast { toLanguage -> toLanguage.languageCode == sendChatFragment.selectedTargetLanguageCode }
                            sendChatFragment.mChosenLanguage = mChosenLanguageCode
                            // Example: with source en, target en and input hello, no translation
                            // is needed, so Send and SMS are enabled and Translate is hidden.
                            if (sendChatFragment.selectedTargetLanguageCode == sendChatFragment.selectedSourceLanguageCode &&
                                sendChatFragment.binding?.etTranslate?.text.toString().isNotEmpty()
                            ) {
                                sendChatFragment.canClickSend = true
                                sendChatFragment.binding?.btnTranslate?.visibility = View.INVISIBLE
                                sendChatFragment.binding?.btnSend?.isEnabled = true
                                sendChatFragment.binding?.btnSend?.alpha = 1f
                                sendChatFragment.binding?.btnSendSms?.isEnabled = true
                                sendChatFragment.binding?.btnSendSms?.alpha = 1f
                            } else {
                                sendChatFragment.binding?.btnSend?.isEnabled = false
                                sendChatFragment.binding?.btnSend?.alpha = 0.5f
                                sendChatFragment.binding?.btnSendSms?.isEnabled = false
                                sendChatFragment.binding?.btnSendSms?.alpha = 0.5f
                                // Reaching here means the codes differ or the input is empty, so
                                // canClickSend is true only for matching codes with empty input.
                                sendChatFragment.canClickSend =
                                    sendChatFragment.selectedTargetLanguageCode == sendChatFragment.selectedSourceLanguageCode
                                val showTranslate =
                                    sendChatFragment.binding?.etTranslate?.text.toString().isNotEmpty()
                                // Example: with source en, target fr and input hello, Send stays
                                // disabled at half opacity and Translate is shown; with empty
                                // input Translate is hidden.
                                if (showTranslate) {
                                    sendChatFragment.binding?.btnTranslate?.visibility = View.VISIBLE
                                } else {
                                    sendChatFragment.binding?.btnTranslate?.visibility = View.INVISIBLE
                                }
                            }
                        }
                        // This runs after the language block, so it can override the button state
                        // set there.
                        val isTranslatedTextVisible = sendChatFragment.binding?.tvTranslatedText?.visibility == View.VISIBLE
                        // A visible translation with no back translation is hidden along with its
                        // field and icon; otherwise any existing back translation re-enables Send
                        // and SMS, even when the language block disabled them.
                        if (isTranslatedTextVisible && sendChatFragment.backTranslatedText.isEmpty()) {
                            sendChatFragment.binding?.tvTranslatedText?.visibility = View.INVISIBLE
                            sendChatFragment.binding?.etTranslatedTextView?.visibility = View.INVISIBLE
                            sendChatFragment.binding?.verifiedImageView2?.visibility = View.INVISIBLE
                        } else if (sendChatFragment.backTranslatedText.isNotEmpty()) {
                            sendChatFragment.binding?.btnSend?.isEnabled = true
                            sendChatFragment.binding?.btnSend?.alpha = 1f
                            sendChatFragment.binding?.btnSendSms?.isEnabled = true
                            sendChatFragment.binding?.btnSendSms?.alpha = 1f
                        }

                    }

                    is TranslationViewState.TranslationSuccess -> {
                        val sendChatFragment = fragment as SendChatFragment
                        sendChatFragment.hideLoadingProgress(R.id.process_bar)
                        val translations = state.translations

                        if (translations.isNotEmpty()) {
                            var showTranslatedText = "" + translations
                            println(showTranslatedText)
                        }
                        sendChatFragment.hideLoadingProgress(R.id.process_bar)
                        // With no translations the progress bar is already hidden and nothing else
                        // changes; only the first translation is used below.
                        if (translations.isEmpty()) return

                        // A missing translated text becomes an empty string.
                        var textUpdate: String = state.translations.first().translatedText.orEmpty()
                        sendChatFragment.backTranslatedText =
                            state.translations.first().backTranslatedText.toString()
                        sendChatFragment.binding?.etTranslatedTextView?.setText(textUpdate)
                        sendChatFragment.binding?.btnSend?.isEnabled = true
                        sendChatFragment.binding?.btnSend?.alpha = 1f
                        sendChatFragment.binding?.btnSendSms?.isEnabled = true
                        sendChatFragment.binding?.btnSendSms?.alpha = 1f

                        // The comparison ignores case under Locale.ROOT: typed Hello and back
                        // translation hello count as the same and get the checked icon, while any
                        // other difference gets the yellow star.
                        var isTranslatedSame =
                            sendChatFragment.binding?.etTranslate?.text.toString()
                                .lowercase(Locale.ROOT) == sendChatFragment.backTranslatedText.lowercase(
                                Locale.ROOT
                            )
                        if (isTranslatedSame) {
                            sendChatFragment.binding?.verifiedImageView2?.setImageResource(R.drawable.ic_checked_circle)
                        } else {
                            sendChatFragment.binding?.verifiedImageView2?.setImageResource(R.drawable.ic_yellow_star)
                        }
                        // needToShowPopup follows the same match result.
                        sendChatFragment.needToShowPopup = isTranslatedSame
                        sendChatFragment.hideKeyboard()

                        sendChatFragment.binding?.tvTranslatedText?.visibility = View.VISIBLE
                        sendChatFragment.binding?.etTranslatedTextView?.visibility = View.VISIBLE
                        sendChatFragment.binding?.verifiedImageView2?.visibility = View.VISIBLE
                    }
                    else -> {
                        // Covers every state not matched above, including null.
                        val sendChatFragment = fragment as SendChatFragment
                        sendChatFragment.hideLoadingProgress(R.id.process_bar)
                    }
                }
            }
            else -> {
                val groupDetailsFragment = fragment as GroupDetailsFragment
                // A null result is ignored, leaving the screen as it is.
                val isSuccess = it as Boolean?
                if (isSuccess != null) {
                    if (isSuccess == true) {
                        // On success the group is removed by its thread entityID, or by an empty
                        // ID when mThread is null, and mIsFromLeave is set before navigating back.
                        groupDetailsFragment.viewModelChatList.deleteMyGroup(
                            groupDetailsFragment.mThread?.entityID ?: ""
                        )
                        groupDetailsFragment.viewModelChatList.mIsFromLeave = true
                        groupDetailsFragment.popBackStack()
                    } else {
                        // On failure the loading animation is paused and hidden, and error_400 is
                        // shown as a toast before navigating back.
                        groupDetailsFragment.binding?.lottieLayer?.pauseAnimation()
                        groupDetailsFragment.binding?.chatLoadingAnimation?.visibility = View.GONE
                        var toastMessage: String = groupDetailsFragment.requireActivity().getString(R.string.error_400)
                        groupDetailsFragment.showToast(toastMessage)
                        groupDetailsFragment.popBackStack()
                    }
                }

            }
        }
    }
}
