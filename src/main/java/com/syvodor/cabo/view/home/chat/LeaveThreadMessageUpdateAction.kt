/*
 * Update step for the message announcing that a user left a group. It sets the marker and the
 * readable text, and raises a threadUserRemoved event for the current user.
 */
package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK

/**
 * actionUserName only fills the text; the event always names the current user.
 */
internal class LeaveThreadMessageUpdateAction(
    private val actionUserName: String,
    private val thread: Thread
) :
    MessageSendRig.MessageDidCreateUpdateAction {
    override fun update(message: Message) {
        // The text is a fixed marker; the readable sentence is stored under "translated-text".
        message.text = "@-group-chat-left-group-@"
        // For actionUserName Ana, the stored text is: Ana left the group.
        message.setValueForKey(
            "${actionUserName} left the group",
            "translated-text"
        )

        // Announces the current user as removed from the thread, carrying this message.
        ChatSDK.events()
            .source()
            .accept(NetworkEvent.threadUserRemoved(thread, ChatSDK.currentUser(), message))
    }

}
