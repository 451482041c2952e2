/*
 * A Runnable that hides the fragment's loading indicator over the container view.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R

class ChatDetailHideProgressRunnable(private val fragment: ChatDetailFragment): Runnable {
    override fun run() {
        fragment.hideLoadingProgress(R.id.container)
    }
}
