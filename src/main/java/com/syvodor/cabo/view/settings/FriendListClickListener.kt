/*
 * Click handler that clears the friend-list search box, hides the keyboard and reloads the list
 * from contacts and friends.
 */
package com.syvodor.cabo.view.settings

import android.view.View

import androidx.lifecycle.Observer

import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.friendlist.FriendListFragment

class FriendListClickListener (private val fragment: RegularBaseFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment as FriendListFragment).apply {
            binding?.etSearch?.text?.clear()
            hideKeyboard()
            (viewModel.caboRepository.getContactsAndFriends()).observe(viewLifecycleOwner, Observer {
                updateList(it)
            })
        }
    }
}
