/*
 * A Runnable that, for classId 0, hides the chat fragment's loading indicator and otherwise quits
 * the given HandlerThread's looper.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.os.HandlerThread
import com.syvodor.cabo.R

class ChatDetailTaskRunnable(private val o: Any, private val classId: Int): Runnable {
    override fun run() {
        when(classId){
            0 -> (o as ChatDetailFragment).hideLoadingProgress(R.id.container)
            else -> (o as HandlerThread).quit()
        }
    }
}
