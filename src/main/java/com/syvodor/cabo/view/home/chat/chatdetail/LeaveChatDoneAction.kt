/*
 * Done action for the leave-chat dialog: it dismisses the dialog, then pops the fragment's back
 * stack.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

class LeaveChatDoneAction(
    private val dialogHelper: LeaveChatDialog,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialogHelper.dialog?.dismiss()
        fragment.popBackStack()
    }
}
