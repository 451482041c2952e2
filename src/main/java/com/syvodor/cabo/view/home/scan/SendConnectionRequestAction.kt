/*
 * Sends a connection request to a friend in viewModelScope, then at once shows a non-cancelable
 * wait dialog stored on MainActivity as connectWaitDialog, and logs an analytics event.
 */
package com.syvodor.cabo.view.home.scan

import androidx.lifecycle.viewModelScope

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.MainActivity

import kotlinx.coroutines.launch

class SendConnectionRequestAction(private val friend: Friend, private val fragment: ScanFragment) : () -> Unit{
    override fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.sendConnectionRequest(friend)
        }
        fragment.requireActivity().let { act->
            val connectionWaitDialog = ChatConnectionWaitDialog(act as MainActivity)
            connectionWaitDialog.cancelable = false
            // The close icon only dismisses the dialog; NoOpDialogAction adds nothing.
            connectionWaitDialog.closeIcon.setOnClickListener(ChatConnectionWaitDialog.DismissClickListener(NoOpDialogAction, connectionWaitDialog))
            act.connectWaitDialog = connectionWaitDialog.create()
            act.connectWaitDialog!!.show()
        }
        FBAnalyticsHelper.logEvent(fragment.requireActivity(),"scan_send_connection_click")
    }


}
