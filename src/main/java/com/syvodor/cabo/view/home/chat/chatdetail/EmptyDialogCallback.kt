/*
 * A shared no-op callback for dialog buttons that need no action.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

object EmptyDialogCallback: () -> Unit {
    override fun invoke() {
        // Does nothing.
    }
}
