/*
 * Update step for the type 0 message that CreateThreadResultConsumer sends into a new group. It
 * rewrites the message the rig created and raises a threadAdded event that carries it.
 */
package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK

/**
 * Fills in the group-created message: text holds the marker, and the readable sentence goes under
 * translated-text.
 */
class GroupCreatedMessageUpdateAction(
    private val viewModel: ChatListViewModel,
    private val threadName: String,
    private val thread: Thread
) : MessageSendRig.MessageDidCreateUpdateAction {
    override fun update(message: Message) {
        message.text = "@-group-created-@"
        // For first name Ana and thread name Trip, the stored text is: Ana created the group
        // "Trip".
        message.setValueForKey(
            viewModel.loggedUser.firstName + " created the group \"" + threadName + "\"",
            "translated-text"
        )
        // Announces the new thread together with this message.
        ChatSDK.events().source().accept(NetworkEvent.threadAdded(thread, message))
    }
}
