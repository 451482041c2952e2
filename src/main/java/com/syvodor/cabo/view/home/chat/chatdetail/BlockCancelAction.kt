package com.syvodor.cabo.view.home.chat.chatdetail

// Cancel Block user Dialog
object BlockCancelAction : () -> Unit {
    /**
     * Does nothing, so declining leaves the user unblocked.
     */
    override fun invoke() {}
}
