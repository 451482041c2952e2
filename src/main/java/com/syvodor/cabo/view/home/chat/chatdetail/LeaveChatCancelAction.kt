package com.syvodor.cabo.view.home.chat.chatdetail

// Cancel Leave Chat Dialog
object LeaveChatCancelAction : () -> Unit {
    /**
     * Does nothing, so declining keeps the user in the chat.
     */
    override fun invoke() {}
}
