/*
 * Logs a logout_delete_click analytics event against the fragment's activity each time it is
 * invoked, and changes no other state.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.utils.FBAnalyticsHelper

class LogoutDeleteClickAction(private val fragment: RegistrationWholeFragment) : () -> Unit {
    override fun invoke() {
        FBAnalyticsHelper.logEvent(
            this.fragment.requireActivity(),
            "logout_delete_click"
        )
    }
}
