/*
 * Removes the chat adapter's tooltip on every scroll callback. Downward scrolls (dy > 0) and all
 * others make the same call, which does nothing while the adapter is null.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.recyclerview.widget.RecyclerView

class ScrollTooltipListener(private val fragment: ChatDetailFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            fragment.chatDetailAdapter?.removeToolTip()
        } else {
            fragment.apply {
                chatDetailAdapter?.removeToolTip()
            }
        }
    }
}
