/*
 * Polls for messages. While the scope is active it calls loadMessages(false) unless a load is
 * already running, then waits timeInterval milliseconds.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RefreshMessagesLoop(private val fragment: ChatDetailFragment, private val timeInterval: Long) {

    suspend fun run(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            fragment.apply {
                if (!isMessageLoading) {
                    loadMessages(false)
                }
            }
            // delay suspends cancellably, so cancelling the running coroutine also ends the loop
            // here.
            delay(timeInterval)
        }
    }
}
