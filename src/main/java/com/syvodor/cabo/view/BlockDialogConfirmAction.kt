/*
 * Confirm action for the block dialog: it dismisses the dialog, then blocks the friend on the
 * activity's view model inside that view model's coroutine scope.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.view.home.chat.chatdetail.BlockConfirmationDialog
import kotlinx.coroutines.launch

class BlockDialogConfirmAction(
    private val blockDialog: BlockConfirmationDialog,
    private val activity: MainActivity,
    private val friend: Friend
) : () -> Unit {
    override fun invoke() {
        // If the dialog property is null, dismissal is skipped.
        blockDialog.dialog?.dismiss()
        val mainActivityViewModel = activity.viewModel
        mainActivityViewModel.viewModelScope.launch {
            mainActivityViewModel.blockUser(friend)
        }
    }
}
