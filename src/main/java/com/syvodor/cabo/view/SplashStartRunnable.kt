/*
 * Runnable that switches on classId. With 0 it starts MainActivity from the given SplashActivity,
 * and any other value shows textViewMsg2 on a ToChatsViewHolder row. SplashActivity posts it with
 * 0 after its delay.
 */
package com.syvodor.cabo.view

import android.content.Intent
import android.view.View
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailAdapter

class SplashStartRunnable(val o: Any, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val intent = Intent(o as SplashActivity, MainActivity::class.java)
                // The title and body extras are forwarded only when both are present.
                if (o.intent.hasExtra("title") && o.intent.hasExtra("body")) {
                    val title = o.intent.getStringExtra("title")
                    val body = o.intent.getStringExtra("body")
                    intent.putExtra("title", title)
                    intent.putExtra("body", body)
                }
                // These flags start MainActivity in a fresh task with the splash cleared, so
                // pressing back does not return to it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                o.startActivity(intent)
                o.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            else -> { (o as ChatDetailAdapter.ToChatsViewHolder).rowBinding.textViewMsg2.visibility = View.VISIBLE }
        }
    }
}
