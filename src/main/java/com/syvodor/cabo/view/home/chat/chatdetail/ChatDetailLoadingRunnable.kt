/*
 * A Runnable whose target depends on classId: 0 hides the chat fragment's loading indicator, and
 * any other value starts the media source's manifest load.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource

class ChatDetailLoadingRunnable(private var o: Any, var classId: Int): Runnable {
    override fun run() {
        // The cast throws ClassCastException if o does not match classId.
        when(classId){
            0 -> (o as ChatDetailFragment).hideLoadingProgress(R.id.container)
            else -> (o as SsMediaSource).startLoadingManifest()
        }
    }
}
