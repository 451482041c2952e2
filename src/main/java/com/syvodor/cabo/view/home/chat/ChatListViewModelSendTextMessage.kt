/*
 * Sends a text message and its translation to one user. The recipient comes from the given entity
 * ID or, when that is empty, from the other user of the selected thread. The message then goes
 * into the selected thread, or into the recipient's chat thread looked up through the repository
 * when none is selected.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.internal.functions.Functions
import sdk.chat.core.dao.User

suspend fun ChatListViewModel.sendTextMessage(
    entityID: String,
    message: String,
    translatedMessage: String,
    isCaboVerified: Boolean
) {
    val user: User?

    if (entityID != "") {
        user = chatRepository.getUserWithEntityID(entityID)
    } else {
        val thread = currentSelectedThread.value
        user = chatRepository.getUserWithEntityID(thread?.otherUser()?.entityID ?: "")
    }
    // Nothing is sent unless a user with a non-null entity ID is found.
    if (user?.entityID != null) {
        if (currentSelectedThread.value != null) {
            chatRepository.sendTextMessageToUser(
                message,
                translatedMessage,
                user,
                currentSelectedThread.value!!,
                isCaboVerified
            )
        } else {
            // With no selected thread, the user's chat thread is fetched asynchronously and the
            // subscription is held in dm. The message is sent only if a non-null thread arrives.
            dm.add(
                chatRepository.getChatThread(user)?.subscribe(
                    { thread ->
                        if (thread != null) {
                            chatRepository.sendTextMessageToUser(
                                message,
                                translatedMessage,
                                user,
                                thread,
                                isCaboVerified
                            )
                        }
                    }, { error -> error.printStackTrace() }
                )
            )
        }
    }
}
