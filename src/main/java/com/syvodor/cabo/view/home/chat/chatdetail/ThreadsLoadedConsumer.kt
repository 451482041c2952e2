/*
 * For a non-empty thread list, listens for message events on the first thread, then loads each
 * thread's messages dated before now. Messages without "@-chat-" are collected into one shared
 * list, and MessagesLoadedConsumer shows them after the counted loads finish. Every subscription
 * is kept in the fragment's disposable list.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import java.util.Date
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

class ThreadsLoadedConsumer(private val fragment: ChatDetailFragment, private val withScroll: Boolean) : Consumer<List<Thread>?> {
    override fun accept(threads: List<Thread>?) {
        // A null or empty list does nothing.
        if (!threads.isNullOrEmpty()) {
            val entityId = threads[0].getEntityID()
            fragment.addThreadMessageEventListener(entityId)

            val childList = ArrayList<Message>()
            val totalThreads = threads.size
            // One counter shared by all threads, so only the last finished load fills the list
            val loadedCount = Ref.IntRef().apply { element = 1 }

            for (thread in threads) {
                // Errors are only printed; a failed load skips doOnSuccess and does not raise the
                // shared counter.
                fragment.disposableList.add(
                    ChatSDK.thread().loadMoreMessagesBefore(thread, Date(), true)
                        .map(NonChatMessagesMapper(childList))
                        .observeOn(RX.main())
                        .doOnSuccess(MessagesLoadedConsumer(fragment, loadedCount, totalThreads, childList, thread,withScroll))
                        .subscribe({ }, { it.printStackTrace() })
                )
                fragment.mThread?.markRead()
            }
        }
    }
}
