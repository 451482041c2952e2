/*
 * Passes the given name and the thread's entityID to executeTitleTranslations with an empty
 * language string.
 */
package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Thread

suspend fun ChatListViewModel.translateThreadTitleWithoutLanguage(
    threadName: String,
    thread: Thread
) {
    val threadId = thread.entityID
    executeTitleTranslations(threadName, threadId, "")
}
