/*
 * Confirms reverting an account deletion: it dismisses the dialog first, then builds a
 * RevertUserDeletionRequest and hands it to the view model's revertDeletion.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.view.home.settings.LogoutDialog

class RevertDeletionConfirmAction(
    private val dialog: LogoutDialog,
    private val fragment: RegistrationWholeFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dialog?.dismiss()

        val request = RevertUserDeletionRequest()
        // userId is left null when the view model holds no loginDetails.
        request.userId = fragment.viewModel.loginDetails?.emailAddress

        val viewModel = fragment.viewModel
        viewModel.revertDeletion(request)
    }
}
