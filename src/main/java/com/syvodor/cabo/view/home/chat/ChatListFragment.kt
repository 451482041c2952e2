/*
 * Binds the chat list layout to this fragment and viewModelChatList. It then attaches a
 * ChatViewPagerAdapter to the pager and links the pager to the tab row with TabLayoutMediator,
 * labelling page n with TAB_TITLES[n]. A LiveData observer tied to the view lifecycle can switch
 * the page from the view model.
 */
package com.syvodor.cabo.view.home.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentChatListBinding
import com.syvodor.cabo.view.home.scan.ScanFragmentStateObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The chats tab: a pager of all chats, groups and requests under a tab row.
 */
@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment(R.layout.fragment_chat_list, true) {

    var binding: FragmentChatListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false)
        binding?.fragment = this
        binding?.viewModel = viewModelChatList
        // The bindings follow the view's lifecycle, so they stop when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, no pager or tabs are set up.
        val tabs = binding?.tabLayout ?: return
        val pager = binding?.pager ?: return
        pager.adapter = ChatViewPagerAdapter(this, false)
        // attach creates one tab per adapter page and runs this labeller for each one, so the
        // adapter's page count must not exceed the three titles.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = getString(TAB_TITLES[position])
        }.attach()
        // The pending-request reminder's "show" opens the requests page
        viewModelChatList.mSelectRequest.observe(viewLifecycleOwner, ScanFragmentStateObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not retained.
        binding = null
    }

    companion object {
        /**
         * Tab labels for the pager pages, in page order.
         */
        val TAB_TITLES = listOf(
            R.string.chat_list_tab_all,
            R.string.chat_list_tab_groups,
            R.string.chat_list_tab_requests
        )
    }
}
