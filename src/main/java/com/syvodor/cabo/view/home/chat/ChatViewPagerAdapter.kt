package com.syvodor.cabo.view.home.chat

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syvodor.cabo.view.home.chat.group.ChatSearchFragment
import com.syvodor.cabo.view.home.chat.allchats.AllChatsFragment
import com.syvodor.cabo.view.home.chat.requests.RequestsFragment

class ChatViewPagerAdapter(fa: Fragment, isShallowInside: Boolean) : FragmentStateAdapter(fa) {

    /**
     * This count must match the positions handled in createFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Only the page asked for is built. The groups page is ChatSearchFragment, the fuller of
        // the two group screens (GroupSearchFragment is its shorter twin).
        return when (position) {
            0 -> AllChatsFragment()
            1 -> ChatSearchFragment()

            2 -> RequestsFragment()
            else -> RequestsFragment()
        }
    }


    /**
     * Item ids equal positions, so each page maps to one fixed id.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
