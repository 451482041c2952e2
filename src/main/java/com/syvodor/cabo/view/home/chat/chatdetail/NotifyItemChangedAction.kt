/*
 * Rebinds the chat row at adapterPosition; nothing happens while the fragment has no adapter.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

class NotifyItemChangedAction(
    private val fragment: ChatDetailFragment,
    private val adapterPosition: Int
) : () -> Unit {

    override fun invoke() {
        fragment.chatDetailAdapter?.notifyItemChanged(adapterPosition)
    }
}
