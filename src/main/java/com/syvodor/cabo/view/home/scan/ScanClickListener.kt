/*
 * Routes a click to one of four screen-specific actions: opening the group-creation sheet from the
 * scan or group search screens, dismissing a group view sheet, or opening a language picker from
 * the translation screen. The fragment given to the constructor must be the type that the chosen
 * branch casts to, otherwise onClick throws a ClassCastException.
 */
package com.syvodor.cabo.view.home.scan

import android.view.View

import androidx.fragment.app.Fragment

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.home.chat.GroupSearchFragment
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import com.syvodor.cabo.view.home.translation.TranslationFragment

// Shared click handler; classId selects which fragment's action runs.
class ScanClickListener(private val fragment: Fragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val currentFragment = fragment as ScanFragment
                // Stored in ScanFragment.optionSheet, so the callback below is set on the same
                // instance that is shown, after show is called.
                currentFragment.optionSheet = AddGroupBottomSheet()
                val fragmentManager = currentFragment.parentFragmentManager

                currentFragment.optionSheet?.show(fragmentManager, currentFragment.optionSheet?.tag)
                currentFragment.optionSheet?.setCallBack(fragment,"translation")
            }
            1 -> {
                val currentFragment = fragment as GroupSearchFragment
                // Posting null clears any earlier group-created value, so observers don't react to
                // it when this new sheet opens.
                currentFragment.viewModelChatList.mGroupCreatedResponse?.postValue(null)
                val bottomSheet = AddGroupBottomSheet()
                bottomSheet.setCallBack(fragment,"")
                val fragmentManager = fragment.parentFragmentManager

                bottomSheet.show(fragmentManager, bottomSheet.tag)
            }
            2 -> {
                val currentFragment = fragment as ViewGroupBottomSheet
                currentFragment.dismiss()
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here, for example 3 or -1.
                val currentFragment = fragment as TranslationFragment
                fragment.hideKeyboard()
                val languageBottomSheet = LanguageSelectionBottomSheet()
                // title and hint are set through the class name rather than on the instance, so
                // they carry over to later language sheets until they are set again.
                LanguageSelectionBottomSheet.title = currentFragment.getString(R.string.text_from)
                LanguageSelectionBottomSheet.hint = ""
                languageBottomSheet.callback = currentFragment
                val fragmentManager = currentFragment.fragmentManager
                currentFragment.hideKeyboard()
                // Throws a NullPointerException if the fragment has no fragment manager, for
                // example when it is not attached.
                languageBottomSheet.show(fragmentManager!!, languageBottomSheet.tag)
                // If the dialog is still null at this point, no dismiss listener is attached;
                // otherwise the keyboard is hidden again on the UI thread when the sheet closes.
                languageBottomSheet.dialog?.setOnDismissListener {
                    currentFragment.requireActivity().runOnUiThread {
                        currentFragment.hideKeyboard()
                    }
                }
            }
        }

    }
}
