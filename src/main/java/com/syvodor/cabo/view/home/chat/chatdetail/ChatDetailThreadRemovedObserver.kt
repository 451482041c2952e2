/*
 * Handles removal from a thread. When the fragment holds a non-null mDeleteMessage, it deletes the
 * group by the thread's entity ID (empty if there is no thread), shows a removal alert and
 * navigates back.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.Observer
import com.syvodor.cabo.R

class ChatDetailThreadRemovedObserver(private val fragment: ChatDetailFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val removed = t as? Boolean
        if(fragment.mDeleteMessage != null) {
            fragment.viewModelChatList.deleteMyGroup(fragment.mThread?.entityID ?: "")
            fragment.showSimpleAlertRemoved(
                fragment.getString(R.string.you_were_removed_from_the_thread),
            )
            fragment.onBackPressed()
        }
    }
}
