/*
 * Runs after a thread that had no entity ID has been pushed, and finishes the send that
 * GroupEventThreadConsumer held back.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User

class GroupEventPushedThreadAction(
    private val viewModel: ChatListViewModel,
    private val event: String,
    private val threadDetailsJson: String,
    private val thread: Thread,
    private val user: User,
    private val isAllAdded: Boolean
) : Action {
    override fun run() {
        // After the push, the add-group event sends nothing, and every other event sends the
        // message.
        if (event != "@-add-group-chat-@") {
            // The trailing arguments match the direct send in GroupEventThreadConsumer, so both
            // paths send the same message.
            viewModel.chatRepository.sendTextMessageToUser(event, threadDetailsJson, user, thread, false, true, isAllAdded)
        }
    }
}
