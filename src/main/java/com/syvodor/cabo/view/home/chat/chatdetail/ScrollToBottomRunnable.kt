/*
 * Calls fling(0) on the fragment's nested scroll view, then smooth-scrolls to y if y is given.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

class ScrollToBottomRunnable (
    val fragment: ChatDetailFragment,
    val y: Float?
) : Runnable {

    override fun run() {
        fragment.binding?.nestedScrollView?.apply {

            fling(0)

            y?.let {
                // A fractional y is truncated, so 120.7 scrolls to 120.
                smoothScrollTo(0, it.toInt())
            }
        }
    }
}
