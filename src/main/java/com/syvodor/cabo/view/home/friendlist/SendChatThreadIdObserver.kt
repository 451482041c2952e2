/*
 * Receives thread look-up results and stores the thread's entity id on SendChatFragment, where
 * sendTextMessage needs it.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.lifecycle.Observer
import com.syvodor.cabo.utils.Resource
import sdk.chat.core.dao.Thread

class SendChatThreadIdObserver(val fragment: SendChatFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A null or non-Resource value makes this cast throw.
        val resource = it as Resource<*>
        // Only ordinal 0 with non-null data updates mThreadId; otherwise it keeps its previous
        // value.
        if (resource.status.ordinal == 0) {
            val data = resource.data
            if (data != null) {
                // The data must be a chat SDK Thread, or this cast throws.
                fragment.mThreadId = (data as Thread).entityID
            }
        }
    }
}
