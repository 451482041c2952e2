/*
 * Hands the thread to addToDb as a one-element list, so a single opened chat goes through the same
 * batch path as many.
 */
package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Thread

/**
 * Keeps a chat the user just opened among the recent chats, the thread rows the chat list reads from
 * Room. The message type names what opened it; every type is kept the same way.
 */
fun ChatListViewModel.addToRecent(thread: Thread, messageType: Int) {
    addToDb(listOf(thread))
}
