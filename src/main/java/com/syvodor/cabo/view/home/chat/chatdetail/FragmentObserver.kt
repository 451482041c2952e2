/*
 * Routes each observed value to one of two screens, chosen by the integer given at construction.
 * Id 0 treats the value as a translation state for a chat detail screen, and any other id treats
 * it as a user for a profile edit screen. On the chat path, a successful translation either shows
 * back-translations for the user to review or sends the message and resets the input. That choice
 * depends on whether the back-translation matches the typed text and whether review is already
 * showing. On the profile path, an updated user with a password has stored passwords deleted and
 * is then registered again.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.view.home.chat.sendTextMessage
import kotlinx.coroutines.launch
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import java.util.Locale

/**
 * classId picks the branch in onChanged, and each branch casts both the fragment and the value
 * without checking, so a mismatched pair throws at the first emission.
 */
class FragmentObserver(private val fragment : RegularBaseFragment, private val classId: Int) : Observer<Any?> {

    /**
     * A null value on the chat path throws at the cast, because TranslationViewState is cast as
     * non-null. The profile path accepts null.
     */
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val fragment = fragment as ChatDetailFragment
                val translationViewState = value as TranslationViewState

                // These are re-enabled on every state, Loading included, before the state is
                // examined.
                fragment.binding?.editTextMessage?.isEnabled = true
                fragment.binding?.sendButton?.isEnabled = true

                when (translationViewState) {
                    is TranslationViewState.Loading -> {
                        fragment.showLoadingProgress(R.id.rootLayout)
                    }

                    is TranslationViewState.TitleTranslationSuccess -> {

                    }

                    is TranslationViewState.TranslationSuccess -> {
                        fragment.hideLoadingProgress(R.id.rootLayout)
                        // An empty list ends here after the progress is hidden, so nothing is
                        // shown or sent.
                        if (translationViewState.translations.isEmpty()) return

                        // A direct chat sends only the first translation's text. A group chat
                        // sends the whole state as JSON so every target language travels with the
                        // message.
                        val translatedTextFormatted = if (fragment.mThreadId.isEmpty()){
                            // Index 0 is safe because of the empty check above.
                            translationViewState.translations[0].translatedText
                        } else {
                            Gson().toJson(translationViewState)
                        }


                        // Only the first translation decides between review and send. A null value
                        // never equals the typed text, so it leads to review unless review is
                        // already showing.
                        val backTranslatedText = translationViewState.translations[0].backTranslatedText?.trim()

                        //only back translate once
                        if (!backTranslatedText.equals(fragment.binding?.editTextMessage?.text.toString().trim(), ignoreCase = true)
                            && !fragment.isBackTranslationShowing) {
                            //only translate language not the same as user language

                            val multipleBackTranslation = translationViewState.translations

                            //if it's a private chat, just back-translate once.

                            if (fragment.mThreadId.isEmpty() && fragment.otherChatSDKUser?.entityID !=null){
                                //just show backtranslation since its a dm
                                fragment.showBackTranslation(multipleBackTranslation)

                            } else {
                                // The shown list drops the entry whose target language equals the
                                // user's own language code. If every entry is in that language,
                                // the list is empty.
                                val modifiedTranslations = multipleBackTranslation.filterNot {
                                    it.targetLanguageCode == fragment.viewModelChatList.languageCode
                                }

                                //append the backtranslations into one string
                                var backTranslationString = ""
                                modifiedTranslations.map {
                                     backTranslationString += "" +
                                            modifiedTranslations[modifiedTranslations.indexOf(it)].targetLanguage + " : " +
                                            modifiedTranslations[modifiedTranslations.indexOf(it)].backTranslatedText +
                                            " \n\n"
                                }

                                //count the back-translations that differ from the typed message
                                multipleBackTranslation.map {
                                    // This check is case-insensitive but untrimmed, unlike the
                                    // check that chose this branch. The counter is only added to
                                    // in this file, so it grows with each reviewed group message.
                                    if (it.backTranslatedText?.lowercase(Locale.getDefault()) != fragment.binding?.editTextMessage?.text.toString().lowercase(Locale.getDefault())) {
                                        fragment.mBackTranslationListSize += 1
                                    }
                                }

                                // The shown list leaves out the user's own language; the list
                                // that a small group sends keeps every language.
                                fun groupByBackTranslation(multipleBackTranslation1: List<Translation>): List<Translation> {
                                    //let's arrange the backtranslations according to backtranslation
                                    var grouped = multipleBackTranslation1.map {
                                        // Each translation gets the target languages of every
                                        // translation whose back-translation matches it, ignoring
                                        // case. For example, French "Hello", Spanish "hello" and
                                        // German "Hi" give French and Spanish the list [French,
                                        // Spanish] and give German [German]. Null
                                        // back-translations group together, and a missing language
                                        // name becomes "".
                                        val similarTranslations = multipleBackTranslation1.filter { translation -> translation.backTranslatedText?.lowercase(Locale.getDefault()) == it.backTranslatedText?.lowercase(Locale.getDefault()) }.map {  lang-> lang.targetLanguage ?: "" }
                                        it.copy(backTranslatedLanguageList = similarTranslations)
                                    }

                                    //remove all the duplicates
                                    val resultWithoutDuplicates = ArrayList<Translation>()
                                    resultWithoutDuplicates.addAll(grouped)
                                    // distinctBy keeps the first translation for each language
                                    // list, so the example leaves French with [French, Spanish]
                                    // and German with [German].
                                    grouped =  resultWithoutDuplicates.distinctBy { it.backTranslatedLanguageList }
                                    return grouped
                                }


                                fragment.showBackTranslation(groupByBackTranslation(modifiedTranslations), groupByBackTranslation(multipleBackTranslation))

                            }

                        } else {

                            // The message is sent as translated only when it reaches this branch
                            // without the review panel open, which means the first
                            // back-translation already matched the typed text.
                            val sendTranslated = !fragment.isBackTranslationShowing

                            if (fragment.mThreadId.isEmpty()){
                                val textMessage = fragment.binding?.editTextMessage?.text.toString()
                                // With no other user, the entity id falls back to "".
                                val entityID = fragment.otherChatSDKUser?.entityID ?: ""
                                // The direct send runs in the fragment's lifecycleScope and is
                                // cancelled if the fragment is destroyed. The group send below is
                                // a plain call.
                                fragment.lifecycleScope.launch {
                                    // The !! throws if the first translation's translatedText is
                                    // null.
                                    fragment.viewModelChatList.sendTextMessage(entityID, textMessage, translatedTextFormatted!!, sendTranslated)
                                }
                            } else {
                                // group chat
                                val textMessage = fragment.binding?.editTextMessage?.text.toString()
                                // For groups, translatedTextFormatted is the whole state as JSON,
                                // so every language is carried along.
                                fragment.viewModelChatList.sendTextMessageWithEntity(textMessage, translatedTextFormatted!!, fragment.mThreadId, sendTranslated)
                            }
                            // Clearing the input and resetting the flag after either send means
                            // the next message starts again at the review check.
                            fragment.binding?.editTextMessage?.text?.clear()
                            fragment.binding?.backTranslationView?.visibility = View.GONE
                            fragment.isBackTranslationShowing = false

                        }
                    }

                    is TranslationViewState.ApiError -> {
                        // Every error state hides the progress before alerting, so the overlay
                        // from Loading does not stay up.
                        fragment.hideLoadingProgress(R.id.rootLayout)
                        fragment.showSimpleAlert(fragment.getString(R.string.msg_unknown_error))
                    }

                    is TranslationViewState.ApiErrorMsg -> {
                        fragment.hideLoadingProgress(R.id.rootLayout)
                        fragment.showSimpleAlert(translationViewState.message)
                    }

                    is TranslationViewState.ApiRequestGood -> {
                    }

                    is TranslationViewState.Error -> {
                        fragment.hideLoadingProgress(R.id.rootLayout)
                        // The state carries a resource id, which is resolved to text here.
                        val message = fragment.getString(translationViewState.stringResourceId)
                        fragment.showSimpleAlert(message)

                    }

                    else -> {}
                }
            }

            else -> {
                // Every nonzero id lands here, not only 1.
                val fragment = fragment as EditProfileFragment

                // A null user has a null password, so it skips the whole block.
                val user = value as User?

                if (!user?.password.isNullOrEmpty()) {
                    // The flag is cleared before the work, so later emissions of the same user do
                    // nothing until it is set again.
                    if (fragment.isUpdated) {
                        fragment.isUpdated = false
                        //delete password corresponding to userdata value
                        fragment.viewModelChatList.deletePassword(
                            fragment.requireActivity(),
                            fragment.userData?.replace(" ", "")?.trim(),
                            user?.password
                        )

                        // The first delete uses userData with spaces removed, and this one uses it
                        // unchanged, so both forms are covered. For example, "ab c" deletes under
                        // "abc" and under "ab c".
                        fragment.viewModelChatList.deletePassword(
                            fragment.requireActivity(),
                            fragment.userData,
                            user?.password
                        )


                        // Null fields become "", and registration runs only after both deletes
                        // have been started.
                        val registrationData = RegistrationData().apply {
                            this.emailAddress = user?.emailAddress ?: ""
                            this.screenName = user?.screenName ?: ""
                            this.phoneNumber = user?.phoneNumber ?: ""
                            this.password = user?.password ?: ""

                        }
                        //then register the user again
                        fragment.viewModelChatList.initStuffRegister(fragment.requireActivity(), registrationData)
                    }
                }


            }
        }
    }
}
