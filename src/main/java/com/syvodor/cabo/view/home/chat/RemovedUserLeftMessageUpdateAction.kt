package com.syvodor.cabo.view.home.chat

import kotlin.jvm.internal.Ref
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK

internal class RemovedUserLeftMessageUpdateAction(
    private val actionUserName: Ref.ObjectRef<String>,
    private val thread: Thread,
    private val user: User
) : MessageSendRig.MessageDidCreateUpdateAction {
    /**
     * The removed user is passed in. The name is read from the shared ref when update runs, so
     * later changes to it are picked up.
     */
    override fun update(message: Message) {
        message.text = "@-group-chat-left-group-@"
        message.setValueForKey(
            "${actionUserName.element} left the group",
            "translated-text"
        )
        ChatSDK.events()
            .source().accept(NetworkEvent.threadUserRemoved(thread, user, message))
    }
}
