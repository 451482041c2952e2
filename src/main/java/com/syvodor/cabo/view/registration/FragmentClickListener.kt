/*
 * Lets four screens share one click handler. The classId given at construction picks the action,
 * and the fragment is cast to the type that action needs, so a mismatched pair throws a
 * ClassCastException at click time.
 */
package com.syvodor.cabo.view.registration

import android.view.View

import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.allchats.AllChatsFragment
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.home.chat.group.ViewAllSharedContentFragment
import com.syvodor.cabo.view.home.translation.text_translation.TextTranslationFragment

// Shared click handler; classId selects which screen's action runs.
class FragmentClickListener(val fragment: RegularBaseFragment, val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> (fragment as RegistrationFragment).popBackStack()
            1 -> {
                val allChatsFragment = fragment as AllChatsFragment
                // Posts null to the group-created LiveData before the sheet opens, so observers
                // see a reset value. Nothing is posted if the LiveData itself is null.
                allChatsFragment.viewModelChatList.mGroupCreatedResponse?.postValue(null)
                val sheet = AddGroupBottomSheet()
                sheet.show(allChatsFragment.parentFragmentManager, sheet.tag)
                // The callback is attached after show(), with the chats fragment as receiver and
                // an empty string.
                sheet.setCallBack(allChatsFragment, "")
            }
            2 -> (fragment as ViewAllSharedContentFragment).popBackStack()
            else -> {
                // Any classId other than 0, 1 or 2, including negatives, lands here and clears
                // both the input and the translated text.
                val textTranslationFragment = fragment as TextTranslationFragment
                textTranslationFragment.binding?.etTranslate?.text?.clear()
                textTranslationFragment.binding?.tvTranslatedResult?.text = ""
            }
        }
    }
}
