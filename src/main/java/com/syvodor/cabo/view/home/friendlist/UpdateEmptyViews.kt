/*
 * Shows or hides the empty view together with its image and message, based on the adapter's item
 * count.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.syvodor.cabo.R

internal fun FriendListFragment.updateEmptyViews() {
    if (friendsListAdapter?.itemCount == 0) {
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.emptyView?.findViewById<AppCompatImageView>(R.id.iv_no_chat)?.visibility = View.VISIBLE
        binding?.emptyView?.findViewById<TextView>(R.id.tv_empty_msg)?.visibility = View.VISIBLE
    } else {
        binding?.emptyView?.visibility = View.GONE
        binding?.emptyView?.findViewById<AppCompatImageView>(R.id.iv_no_chat)?.visibility = View.GONE
        binding?.emptyView?.findViewById<TextView>(R.id.tv_empty_msg)?.visibility = View.GONE
    }
    // Exactly one item shows again what the else branch just hid. For example, a count of 1 ends
    // with all three views VISIBLE.
    if (friendsListAdapter?.itemCount == 1){
        binding?.emptyView?.findViewById<AppCompatImageView>(R.id.iv_no_chat)?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.emptyView?.findViewById<TextView>(R.id.tv_empty_msg)?.visibility = View.VISIBLE
    }

}
