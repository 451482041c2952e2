package com.syvodor.cabo.view.home.chat

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.interfaces.ThreadType

class PublicPrivateThreadListSource(
    private val target: Any?
) : SingleOnSubscribe<List<Thread>> {
    override fun subscribe(singleEmitter: SingleEmitter<List<Thread>>) {
        val viewModel = target as ChatListViewModel
        val threads = ArrayList<Thread>()
        val threadsPublic = ChatSDK.thread().getThreads(ThreadType.Public)
        // Only private threads of type 1 are listed together with the public ones
        val privateThreads = ChatSDK.thread().getThreads(ThreadType.Private, true)
            .filter { it != null && it.type == 1 }
        threads.addAll(threadsPublic)
        threads.addAll(privateThreads)
        // The hold is cleared when it is non-empty, then the sorted threads are
        // added to it.
        val isHoldNotEmpty = !viewModel.mPublicPrivateHold.isNullOrEmpty()
        val hold = viewModel.mPublicPrivateHold
        if (isHoldNotEmpty && hold != null) {
            hold.clear()
        }
        hold?.addAll(ChatListViewModel.filterAndSortThreads(threads))
        if (hold != null) {
            viewModel.addToDb(hold)
        }
        // With no hold, an empty list is emitted and nothing is stored.
        singleEmitter.onSuccess(hold ?: ArrayList())
    }
}
