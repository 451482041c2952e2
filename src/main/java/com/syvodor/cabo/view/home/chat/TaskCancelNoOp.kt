package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnCanceledListener

/**
 * Cancellation is accepted with no change to any view model state.
 */
class TaskCancelNoOp : OnCanceledListener {
    override fun onCanceled() {

    }
}
