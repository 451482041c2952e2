/*
 * Sends a text message and its translation to a thread through chatRepository, doing nothing when
 * the target user is null.
 */
package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User

suspend fun ChatListViewModel.sendTextMessageWithEntity(
    user1: User?,
    message: String,
    translatedMessage: String,
    mThread: Thread,
    isCaboVerified: Boolean
) {
    user1?.let {
        chatRepository.sendTextMessageToUser(message, translatedMessage, it, mThread, isCaboVerified)
    }

}
