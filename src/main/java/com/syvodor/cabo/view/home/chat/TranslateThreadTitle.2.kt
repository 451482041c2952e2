package com.syvodor.cabo.view.home.chat

import sdk.chat.core.dao.Thread

suspend fun ChatListViewModel.translateThreadTitle(
    mThread: Thread
) {
    // Passes the thread's name and entity ID; the third value is always empty.
    executeTitleTranslations(
        mThread.name,
        mThread.entityID,
        "",
    )
}
