/*
 * Saves an image URL to the device through the chat SDK's save provider and observes the result on
 * the main thread. Success hides the loading indicator and reaches the image-saved consumer.
 * Failure shows a toast with the localized message, and the error consumer then prints it.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import io.reactivex.functions.Action
import sdk.chat.ui.ChatSDKUI
import sdk.guru.common.RX

class ChatDetailSaveImageAction(private val fragment: ChatDetailFragment, private val imageUrl: String) : Action {
    override fun run() {
        ChatSDKUI.provider().saveProvider().saveImage(fragment.requireActivity(), imageUrl)
            .observeOn(RX.main())
            .doOnSuccess {
                fragment.hideLoadingProgress(R.id.container)
            }
            .doOnError {
                // doOnError runs before the subscribe error consumer; a null message shows an
                // empty toast.
                fragment.showToast(it.localizedMessage ?: "")
            }
            .subscribe(ChatDetailImageSavedConsumer(fragment), ChatDetailErrorConsumer())
    }
}
