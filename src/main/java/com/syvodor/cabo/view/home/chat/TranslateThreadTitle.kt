/*
 * Both overloads pass a thread's title and entityID to executeTitleTranslations. One also passes
 * the logged user's primary language, or empty when it is null, and the other always passes an
 * empty language.
 */
package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Thread

suspend fun ChatListViewModel.translateThreadTitle(
    threadName: String,
    thread: Thread
) {
    val threadId = thread.entityID
    val primaryLanguage = loggedUser.primaryLanguage ?: ""
    executeTitleTranslations(threadName, threadId, primaryLanguage)
}

suspend fun ChatListViewModel.translateThreadTitle(
    mThread: Thread
) {
    executeTitleTranslations(
        mThread.name,
        mThread.entityID,
        "",
    )
}
