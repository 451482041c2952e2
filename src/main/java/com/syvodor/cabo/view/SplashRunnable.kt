/*
 * Runnable whose classId picks the action: 0 reauthenticates a SplashActivity, and any other value
 * shows view3 on a ToChatsViewHolder's row binding. The cast throws if o is the wrong type.
 */
package com.syvodor.cabo.view

import android.view.View
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailAdapter

class SplashRunnable(val o: Any, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> { (o as SplashActivity).reAuthenticateCommon() }
            else -> { (o as ChatDetailAdapter.ToChatsViewHolder).rowBinding.view3.visibility = View.VISIBLE }
        }
    }
}
