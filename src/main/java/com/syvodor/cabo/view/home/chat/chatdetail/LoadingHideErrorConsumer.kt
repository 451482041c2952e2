/*
 * Error consumer for message loading that only hides the loading animation and ignores the
 * throwable.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View
import io.reactivex.functions.Consumer

class LoadingHideErrorConsumer(private val fragment: ChatDetailFragment) : Consumer<Throwable?> {
    override fun accept(throwable: Throwable?) {
        fragment.binding?.chatLoadingAnimation?.visibility = View.GONE
    }
}
