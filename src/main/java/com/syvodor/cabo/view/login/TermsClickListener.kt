/*
 * Terms link handler: it navigates to the static content screen with "pagename" set to "terms" in
 * the bundle, then logs a registration-terms analytics event.
 */
package com.syvodor.cabo.view.login

import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener

class TermsClickListener(
    private val fragment: LoginFragmentV2
) : OnSingleClickListener() {
    override fun onSingleClick() {
        fragment.navigateWithBundle(
            R.id.action_loginFragment_to_staticContentFragment,
            bundleOf("pagename" to "terms")
        )
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "terms_registration_click")
    }
}
