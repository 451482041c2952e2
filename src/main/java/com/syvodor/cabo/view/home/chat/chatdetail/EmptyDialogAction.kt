/*
 * No-op callback for dialogs that need no follow-up action.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

object EmptyDialogAction : () -> Unit {
    override fun invoke() {
    }
}
