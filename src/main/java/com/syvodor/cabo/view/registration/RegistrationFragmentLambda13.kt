/*
 * Handles a click for one of two screens, chosen by classId. When classId is 0 it toggles the
 * "male" gender choice on the registration form, keeping the radio group and the view model's
 * gender in step, and logs an analytics event. Any other classId swaps the source and target
 * languages of the text translation screen. That branch clears both text fields, shows the new
 * language names and saves the pair.
 */
package com.syvodor.cabo.view.registration

import android.view.View
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.translation.text_translation.TextTranslationFragment

class RegistrationFragmentLambda13(
    private val fragment: RegularBaseFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast in each branch throws ClassCastException if the fragment passed in is not the
        // type that branch expects.
        when (classId) {
            0 -> {
                val fragment = fragment as RegistrationFragment
                // The whole group is cleared first so that clicking an already checked radio
                // button can leave it unchecked. The view model's gender, not the button, decides
                // which way the toggle goes.
                fragment.binding?.rgGender?.clearCheck()
                when {
                    // Example: a gender of "male" becomes "", while "female" or "" becomes "male".
                    // If registrationData is null, the else branch still checks the button but
                    // stores nothing.
                    fragment.viewModel.registrationData?.gender == "male" -> {
                        fragment.binding?.male?.isChecked = false
                        fragment.viewModel.registrationData?.gender = ""
                    }
                    else -> {
                        fragment.binding?.male?.isChecked = true
                        fragment.viewModel.registrationData?.gender = "male"
                    }
                }
                // The event is logged on every click, in either toggle direction.
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "male_click")
            }
            else -> {
                val fragment = fragment as TextTranslationFragment
                fragment.binding?.etTranslate?.setText("")
                fragment.binding?.tvTranslatedResult?.text = ""
                // All four values are copied before any is overwritten, so the swap reads the old
                // pair.
                val oldSourceLanguageCode  = fragment.selectedSourceLanguageCode
                val oldSourceLanguageName  = fragment.selectedSourceLanguageName
                val oldTargetLanguageCode  = fragment.selectedTargetLanguageCode
                val oldTargetLanguageName  = fragment.selectedTargetLanguageName
                // With no target language name, the swap and save are skipped and only the text
                // fields are cleared.
                if (oldTargetLanguageName != "") {
                    fragment.selectedSourceLanguageCode = oldTargetLanguageCode
                    fragment.selectedSourceLanguageName = oldTargetLanguageName
                    fragment.selectedTargetLanguageCode = oldSourceLanguageCode
                    fragment.selectedTargetLanguageName = oldSourceLanguageName
                    if (oldTargetLanguageName != "") {
                        fragment.binding?.tvSourceLanguage?.text = fragment.selectedSourceLanguageName
                    }
                    if (fragment.selectedTargetLanguageName != "") {
                        fragment.binding?.tvTargetLanguage?.text = fragment.selectedTargetLanguageName
                    }
                    // The arguments go in the order source code, source name, target code, target
                    // name.
                    fragment.viewModel.translationRepository.saveSourceAndTargetLanguagesToPrefs(
                        fragment.selectedSourceLanguageCode,
                        fragment.selectedSourceLanguageName,
                        fragment.selectedTargetLanguageCode,
                        fragment.selectedTargetLanguageName
                    )
                }
            }
        }
    }
}
