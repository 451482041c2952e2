/*
 * Passes only public-thread-added events whose thread is a group thread; a missing thread fails,
 * and a value that is not a NetworkEvent throws.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Predicate
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType

class ChatSearchFragmentNetworkPredicate : Predicate<Any> {

    override fun test(event: Any): Boolean {

        return (event as NetworkEvent).type == EventType.PublicThreadAdded && event.thread?.typeIs(
            ThreadType.Group
        ) == true

    }


}
