/*
 * Function-typed callback that turns the dialog's confirmation into a revert-deletion request for
 * the account that is logging in.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.view.home.settings.LogoutDialog

/**
 * Yes on the revert-deletion dialog of LoginByEmailFragment: dismisses the dialog, then asks the
 * view model to revert deletion, using the email address as user id.
 */
class RevertDeletionYesListener(
    private val logoutDialog: LogoutDialog,
    private val fragment: LoginByEmailFragment
) : () -> Unit {
    override fun invoke() {
        // Dismissal comes first, so the dialog is gone before the request starts; a null dialog
        // skips only the dismissal.
        logoutDialog.dialog?.dismiss()
        val request = RevertUserDeletionRequest()
        // If loginDetails is null, the request is sent with a null userId.
        request.userId = fragment.viewModel.loginDetails?.emailAddress
        fragment.viewModel.revertDeletion(request)
    }
}
