/*
 * A Consumer<Disposable>, the shape of an Rx subscribe hook: accept runs on each subscription,
 * ignores the Disposable and only shows the loader.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the screen's loader when a delete starts.
 */
class ChatDetailLifecycleConsumer(private val fragment: ChatDetailFragment) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        fragment.showLoadingProgress(R.id.chatDetailFragment)
    }
}
