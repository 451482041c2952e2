package com.syvodor.cabo.view.home.chat.group

import android.view.View
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper

/**
 * Opens the logo screen with isLoggedIn set to true, then records a logo_click analytics event.
 */
class AddUserToGroupLogoClickListener(private val fragment: AddUserToGroupFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Navigate to the logo screen with the bundle
        fragment.navigateWithBundle(R.id.action_addUserToGroup_to_logo, bundleOf("isLoggedIn" to true))

        // Log the analytics event
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "logo_click")
    }
}
