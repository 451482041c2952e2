package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Message
import sdk.chat.core.events.NetworkEvent

/**
 * Matches a message whose entity ID equals, by ==, the entity ID of the network event's message.
 */
class NetworkEventMessageMatcher(private val networkEvent: NetworkEvent) : Function1<Message, Boolean>
{
    override fun invoke(it: Message): Boolean {
        return it.entityID == networkEvent.getMessage().entityID
    }
}
