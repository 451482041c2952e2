/*
 * Receives a thread for a group event and sends the event marker, with the thread-details JSON, to
 * one user. When the thread has no entity ID yet, it pushes the thread first.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.BiConsumer
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

/**
 * user is the recipient, and isAllAdded is passed through to sendTextMessageToUser unchanged.
 */
class GroupEventThreadConsumer(
    private val viewModel: ChatListViewModel,
    private val event: String,
    private val threadDetailsJson: String,
    private val user: User,
    private val isAllAdded: Boolean
) : BiConsumer<Thread, Throwable?> {
    /**
     * On error only a line is printed and no message is sent.
     */
    override fun accept(thread: Thread, error: Throwable?) {
        if (error == null) {
            // A null or empty entityID means the thread must be pushed first. After the push, the
            // add-group event sends nothing.
            if (!thread.entityID.isNullOrEmpty()) {
                // This direct path sends for every event, the add-group one included, unlike the
                // send after a push.
                viewModel.chatRepository.sendTextMessageToUser(event, threadDetailsJson, user, thread, false, true, isAllAdded)
            } else {
                // Thread has no id yet: push it first, then send the message
                viewModel.dm.add(
                    ThreadWrapper(thread).push()
                        .doOnComplete(
                            GroupEventPushedThreadAction(viewModel, event, threadDetailsJson, thread, user, isAllAdded)
                        )
                        .subscribe()
                )
            }
        } else {
            println("Error creating thread: " + error.message)
        }
    }
}
