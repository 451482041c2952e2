/*
 * For each network event with a thread, has the view model check whether that thread was deleted;
 * other events are ignored.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer
import sdk.chat.core.events.NetworkEvent

class NetworkThreadChecker(private val fragment: ChatSearchFragment) : Consumer<NetworkEvent> {
    override fun accept(event: NetworkEvent?) {
        val thread = event?.thread
        thread?.let {
            fragment.viewModelChatList.checkIfDeleted(thread, thread.entityID, true)
        }
    }
}
