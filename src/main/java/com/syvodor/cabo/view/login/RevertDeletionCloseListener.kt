/*
 * Callback of type () -> Unit, so it can be passed wherever a plain function is expected; each
 * call records one analytics event.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.utils.FBAnalyticsHelper

/**
 * Close icon of the revert-deletion dialog on LoginByEmailFragment: only logs the click; the
 * dialog dismisses itself.
 */
class RevertDeletionCloseListener(
    private val fragment: LoginByEmailFragment
) : () -> Unit {
    override fun invoke() {
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "logout_delete_click")
    }
}
