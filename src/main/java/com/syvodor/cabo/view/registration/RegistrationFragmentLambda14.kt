/*
 * Handles a click for one of two screens, chosen by classId. When classId is 0 it toggles the
 * "female" gender choice, mirroring the male toggle. Any other classId opens a language picker for
 * the translation target.
 */
package com.syvodor.cabo.view.registration

import android.view.View
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import com.syvodor.cabo.view.home.translation.text_translation.TextTranslationFragment

class RegistrationFragmentLambda14(
    private val fragment: RegularBaseFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = fragment as RegistrationFragment
                fragment.binding?.rgGender?.clearCheck()
                when {
                    // Example: a gender of "female" becomes "", while "male" or "" becomes
                    // "female".
                    fragment.viewModel.registrationData?.gender == "female" -> {
                        fragment.binding?.female?.isChecked = false
                        fragment.viewModel.registrationData?.gender = ""
                    }
                    else -> {
                        fragment.binding?.female?.isChecked = true
                        fragment.viewModel.registrationData?.gender = "female"
                    }
                }
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "female_click")
            }
            else -> {
                val fragment = fragment as TextTranslationFragment
                // This marks the picker's result as the target language for the fragment acting as
                // callback.
                fragment.selectLanguageType = "target"
                fragment.hideKeyboard()
                val fragment2 = LanguageSelectionBottomSheet()
                // Title and hint are set on the companion, shared by all sheets, before show so
                // that this sheet uses them.
                LanguageSelectionBottomSheet.title = fragment.getString(R.string.title_select_language)
                LanguageSelectionBottomSheet.hint = ""
                fragment2.callback = fragment
                // The !! throws if the fragment is not attached to a fragment manager.
                fragment2.show(fragment.fragmentManager!!, fragment2.tag)
            }
        }
    }
}
