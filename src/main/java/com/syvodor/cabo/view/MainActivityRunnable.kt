/*
 * Makes a view visible when run, with classId choosing the target. With 0, it is MainActivity's
 * bottom arrow; with any other id, it is the second message text of a chat-detail row holder.
 */
package com.syvodor.cabo.view

import android.view.View
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailAdapter

class MainActivityRunnable(private val target: Any, private val classId: Int) : Runnable {

    override fun run() {
        // The target must match classId, or the cast throws when run.
        when (classId) {
            0 -> {
                (this@MainActivityRunnable.target as MainActivity)
                    .findViewById<View>(R.id.arrow_bottom_main_activity).visibility = View.VISIBLE
            } else -> {
                (this@MainActivityRunnable.target as ChatDetailAdapter.FromChatsViewHolder)
                    .rowBinding.textViewMsg2.visibility = View.VISIBLE
            }
        }
    }
}
