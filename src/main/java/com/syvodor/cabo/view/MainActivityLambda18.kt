/*
 * Runs one of three UI updates chosen by kind: 0 shows the location-updated toast on a
 * MainActivity, 1 reveals the verified badge on a chat row holder, and any other value hides the
 * next and invite buttons of an AddUserToGroupFragment.
 */
package com.syvodor.cabo.view

import android.view.View
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailAdapter
import com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment

class MainActivityLambda18(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // The target is cast to the type that matches kind, so a target of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val message = activity.getString(R.string.location_updated)
                activity.showToast(message)
            }
            1 -> {
                val holder = target as ChatDetailAdapter.FromChatsViewHolder
                holder.rowBinding.verifiedImageView2.visibility = View.VISIBLE
            }
            else -> {
                val fragment = target as AddUserToGroupFragment
                // Safe calls skip the update when the fragment's binding is null.
                fragment.binding?.btnNext?.visibility = View.GONE
                fragment.binding?.btnInvite?.visibility = View.GONE
            }
        }
    }
}
