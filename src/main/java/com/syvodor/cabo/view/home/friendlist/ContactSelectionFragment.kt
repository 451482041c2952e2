/*
 * Reuses the base list as it is and only rebinds the fragment variable to itself. The Next handler
 * is replaced only when the screen is opened with fromSendChatNonCabo set.
 */
package com.syvodor.cabo.view.home.friendlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * The contact picker that fragment_contact_selection binds as its fragment variable: the
 * multi-select invite list of InviteSelectionFragment. Opened with "fromSendChatNonCabo", Next
 * takes the picked contacts on to SendChatFragment.
 */
@AndroidEntryPoint
class ContactSelectionFragment : InviteSelectionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.fragment = this
        if (arguments?.getBoolean("fromSendChatNonCabo") == true) {
            binding?.clParent?.findViewById<TextView>(R.id.tvNext)?.setOnClickListener {
                // isSelected is a string, so only rows holding exactly "true" are picked; a
                // missing list counts as none picked.
                val picked = sortedLocalFriend?.filter { it.isSelected == "true" }.orEmpty()
                if (picked.isEmpty()) {
                    showToast(getString(R.string.please_add_contact_or_cancel))
                } else {
                    // The picked rows travel to SendChatFragment as JSON text in "inviteList".
                    navigateWithBundle(
                        R.id.sendChatFragment,
                        bundleOf("fromSendChatNonCabo" to true, "inviteList" to Gson().toJson(picked))
                    )
                }
            }
        }
    }
}
