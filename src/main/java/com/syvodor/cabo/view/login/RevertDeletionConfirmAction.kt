/*
 * Confirm action for the revert-deletion dialog. It closes the LogoutDialog, then asks the view
 * model to revert deletion for the user identified by the login email.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.view.home.settings.LogoutDialog

class RevertDeletionConfirmAction(
    private val logoutDialog: LogoutDialog,
    private val fragment: LoginFragmentV2
) : () -> Unit {
    override fun invoke() {
        logoutDialog.dialog?.dismiss()
        val request = RevertUserDeletionRequest()
        val userId: String? =
            fragment.viewModel.loginDetails?.emailAddress

        // If loginDetails or its email is null, the request is sent with a null userId.
        request.userId = userId

        fragment.viewModel.revertDeletion(request)
    }
}
