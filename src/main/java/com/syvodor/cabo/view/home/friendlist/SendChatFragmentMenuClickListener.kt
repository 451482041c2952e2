/*
 * Handles a menu tap for two screens chosen by classId: 0 opens a language selection sheet from
 * SendChatFragment, and any other value sends GroupDetailsFragment to the login destination and
 * logs logo_click, as the logo listener does.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet

class SendChatFragmentMenuClickListener(private val fragment: RegularBaseFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                (fragment as SendChatFragment).removeToolTip()
                // The sheet opens only while userData is null; it reads title and hint from
                // companion fields, so they are set before show, and the fragment receives the
                // result through setCallback.
                if (fragment.userData == null) {
                    val title = fragment.getString(R.string.menu)
                    val bottomSheet = LanguageSelectionBottomSheet()
                    LanguageSelectionBottomSheet.title = title ?: ""
                    LanguageSelectionBottomSheet.hint = ""
                    bottomSheet.setCallback(fragment)
                    bottomSheet.show(fragment.fragmentManager!!, bottomSheet.tag)
                }
            }
            else -> {
                (fragment as GroupDetailsFragment).navigateWithBundle(
                    R.id.loginFragment,
                    bundleOf("isLoggedIn" to true)
                )
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "logo_click")
            }
        }
    }
}
