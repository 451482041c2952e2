/*
 * Handles a join or permission error and always turns messages on for the new thread first. The
 * exact text "Permission is already on for user" is treated as success: progress is hidden, the
 * thread ID is recorded (empty if there is no thread) and the chat opens. Any other error leaves
 * the screen.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.os.Bundle
import com.syvodor.cabo.R
import io.reactivex.functions.Consumer
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class ChatDetailPermissionConsumer(private val fragment: ChatDetailFragment, private val bundle: Bundle) : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
        ThreadWrapper(fragment.mNewThread).messagesOn()
        if (throwable.message.equals("Permission is already on for user", false)) {
            fragment.hideLoadingProgress(R.id.open_chat_detail)
            fragment.viewModelChatList.mJoinThread = fragment.mNewThread?.entityID ?: ""
            fragment.navigateWithBundleWithoutPopCommon(bundle)
        } else {
            fragment.onBackPressed()
        }
    }
}
