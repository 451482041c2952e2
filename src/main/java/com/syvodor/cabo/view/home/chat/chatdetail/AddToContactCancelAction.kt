package com.syvodor.cabo.view.home.chat.chatdetail

// Cancel Adding User Dialog
object AddToContactCancelAction : () -> Unit {
    /**
     * Does nothing, so declining leaves the chat and contact list unchanged.
     */
    override fun invoke() {}
}
