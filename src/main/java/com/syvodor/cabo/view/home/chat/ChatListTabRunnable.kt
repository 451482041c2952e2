/*
 * Moves the pager and the tab strip to the same index together from a posted runnable, then resets
 * the view model's request flag.
 */
package com.syvodor.cabo.view.home.chat

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Posted when the requests page is asked for (the pending-request reminder's "show"): selects the
 * third page, Requests, and clears the request.
 */
class ChatListTabRunnable(
    private val tabs: TabLayout?,
    private val pager: ViewPager2?,
    private val fragment: ChatListFragment
) : Runnable {
    override fun run() {
        pager?.currentItem = 2
        tabs?.getTabAt(2)?.select()
        // Runs even when tabs and pager are both null, so the request is always cleared.
        fragment.viewModelChatList.mSelectRequest.value = false
    }
}
