/*
 * Appends the messages whose text lacks "@-chat-" to the shared list and returns true if any were
 * added; this runs before observeOn, on the load's own thread.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Function
import sdk.chat.core.dao.Message

class NonChatMessagesMapper(private val list: MutableList<Message>) : Function<List<Message>, Boolean> {
    override fun apply(allMessages: List<Message>): Boolean {
        val nonChatMessages: MutableList<Message> = ArrayList()
        for (message in allMessages) {
            if (message.getText().contains("@-chat-")) continue
            nonChatMessages.add(message)
        }

        return list.addAll(nonChatMessages)
    }
}
