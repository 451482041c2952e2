/*
 * Responds to a logo tap on SendChatFragment by closing any open tooltip, navigating to the login
 * destination with isLoggedIn set to true, and logging a logo_click analytics event.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper

class SendChatFragmentLogoClickListener(private val fragment: SendChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.removeToolTip()
        fragment.navigateWithBundle(
                R.id.loginFragment,
                bundleOf("isLoggedIn" to true)
        )
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "logo_click")
    }
}
