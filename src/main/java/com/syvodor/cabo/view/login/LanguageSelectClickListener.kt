/*
 * Builds and shows a non-cancelable language dialog for the login fragment. Its label and flag
 * come from fragment.languageMap. Tapping the label dismisses it and opens the fragment's
 * LanguageSelectionBottomSheet, which is created only while the fragment holds none and reports
 * back to the fragment. Tapping yes reads the saved primary language, applies it as the locale,
 * records it in the view model and recreates the activity. The built dialog is kept in
 * fragment.languageSelectionPopup.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.R
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.SharedPreferenceStorage
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.bindFlagImage
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.base.LanguageBaseDialog
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import java.util.Locale

class LanguageSelectClickListener(private val fragment: LoginFragmentV2) : OnSingleClickListener() {
    override fun onSingleClick() {
        val helperDialog =
            LanguageBaseDialog(fragment.requireContext())
        helperDialog.cancelable = false
        // An empty saved language makes the yes action do nothing.
        val yesClicked = {
            val pref = SettingsRepository(SharedPreferenceStorage(fragment.requireActivity()))
            val selectedLanguage = pref.primaryLanguage
            if (selectedLanguage.isNotEmpty()) {
                // "en-US" gives Locale("en", "US"); a plain "en" gives Locale("en", "").
                val locale = Locale(
                    selectedLanguage.split("-")[0],
                    selectedLanguage.split("-").getOrElse(1) { "" }
                )
                // The order here is: set the default locale, recreate through MainActivity with
                // that locale, store the tag string in the view model, and run Utils.recreate
                // last.
                Locale.setDefault(locale)
                (fragment.requireActivity() as MainActivity).recreateActivity(locale)
                fragment.viewModel.selectLanguage(selectedLanguage)
                Utils.recreate(fragment.requireActivity())
            }
        }

        helperDialog.dialog?.dismiss()
        helperDialog.buttonYes.setOnClickListener {
            yesClicked()
            helperDialog.dialog?.dismiss()
        }

        val openDropdown = {
            if (fragment.optionSheet == null) {
                val sheetTitle = LanguageSelectionBottomSheet.title
                // Title and hint are static on LanguageSelectionBottomSheet, so they are set
                // before the instance is built.
                LanguageSelectionBottomSheet.title =
                    fragment.getString(R.string.title_language_dialog)
                LanguageSelectionBottomSheet.hint = fragment.getString(R.string.search_language)
                fragment.optionSheet =
                    LanguageSelectionBottomSheet()
            }
            if (fragment.optionSheet != null && fragment.optionSheet?.isVisible == false) {
                if (helperDialog.dialog?.isShowing == true) {
                    helperDialog.dialog?.dismiss()
                }
                // The fragment receives the chosen language as the sheet's callback.
                fragment.optionSheet?.callback = fragment
                fragment.optionSheet?.show(fragment.fragmentManager!!, fragment.optionSheet?.tag)
            }
        }

        helperDialog.dialog?.dismiss()
        helperDialog.languageTextView.setOnClickListener {
            openDropdown()
            helperDialog.dialog?.dismiss()
        }
        helperDialog.languageTextView.text = fragment.languageMap?.displayName
        bindFlagImage(
            helperDialog.flagImage,
            fragment.languageMap
        )
        fragment.languageSelectionPopup = helperDialog.create()
        fragment.languageSelectionPopup?.show()
    }
}
