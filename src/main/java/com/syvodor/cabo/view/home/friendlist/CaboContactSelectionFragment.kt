/*
 * Lists the user's contacts that have a chat ID, filters them by typed text and opens a chat with
 * the one tapped. Each emission of the repository's contacts-and-friends LiveData is sorted,
 * filtered, stored in sortedLocalFriend and pushed to the adapter. The search watcher filters that
 * stored list on every text change, and emptying the field restores it in full. State such as the
 * leave flag, the selected thread and the search results lives in the shared chat-list view model,
 * which both this picker and the chat screen read and write.
 */
package com.syvodor.cabo.view.home.friendlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentContactSelectionBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.hideKeyboard
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * Single-select contact picker; a picked contact opens its chat through the root nav controller.
 */
@AndroidEntryPoint
class CaboContactSelectionFragment
    : Hilt_CaboContactSelectionFragment(R.layout.fragment_contact_selection, false),
    OnListItemClickListener {

    // Nulled in onDestroyView, so every later access goes through safe calls and quietly does
    // nothing once the view is gone.
    var binding: FragmentContactSelectionBinding? = null
    var friendsListAdapter: FriendsListAdapter? = null
    // Latest filtered contact list from the repository; the search filter always starts from this
    // list rather than from what the adapter currently shows.
    var sortedLocalFriend: ArrayList<Friend>? = ArrayList()

    // Hands the base class the same chat-list view model instance used everywhere in this
    // fragment.
    override fun getViewModelClass(): ViewModel {
        return viewModelChatList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contact_selection,
            container,
            false,
            null
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Only a click reported with position 0 is handled; any other position value does nothing.
    override fun onListItemClick(item: Any, view: View, position: Int) {
        val friend = item as Friend
        when (position) {
            0 -> {
                // Setting empty text fires afterTextChanged with an empty value, which hides the
                // keyboard and resets the adapter to the full list before navigating.
                binding?.list?.etSearch?.setText("")
                viewModelChatList.userSearchApiLiveData.postValue(null)
                // The friend travels as a Gson JSON string, and its chatID is passed as the chat's
                // user ID.
                val data = bundleOf(
                    "userID" to friend.chatID.toString(),
                    "friendList" to Gson().toJson(friend),
                    "fromSendChatNonCabo" to false
                )
                viewModelChatList.currentSelectedThread.value = null
                // The picker leaves the back stack, so coming back from the chat does not return
                // here (the shared leave flag is the chat's own).
                navigateWithoutBackStack(
                    R.id.action_from_contact_selection_to_chat,
                    data
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before popping keeps a later resume from popping a second time.
        if (viewModelChatList.mIsFromLeave) {
            viewModelChatList.mIsFromLeave = false
            popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModel = viewModelChatList

        friendsListAdapter = FriendsListAdapter()

        friendsListAdapter?.onClick = this
        binding?.list?.testContactsRecyclerView?.adapter = friendsListAdapter

        // Hides the multi-select controls and the next button so the shared layout works as a
        // single-select picker.
        binding?.list?.ivSelectAll?.visibility = View.GONE
        binding?.list?.tvSelectAll?.visibility = View.GONE
        binding?.list?.tvSelectedNum?.visibility = View.GONE
        binding?.list?.addButton?.visibility = View.INVISIBLE
        binding?.btnNext?.visibility = View.INVISIBLE
        binding?.tvAddConnection?.text = getString(R.string.tv_single_select_contact)

        binding?.ivBack?.setOnClickListener {
            popBackStack()
        }

        // Emissions are tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModelChatList.caboRepository.getContactsAndFriends().observe(viewLifecycleOwner) { list ->
            val sorted = ChatListViewModel.getSortedContacts(list)

            val finalMyFriendList: ArrayList<Friend> = ArrayList<Friend>()
            // Friends whose chatID is empty are dropped, so only contacts with an existing chat
            // can be picked.
            sorted.forEach {
                if (it.chatID != "") {
                    finalMyFriendList.add(it)
                }
            }
            // The same list object is stored for searching and handed to the adapter.
            val sortedList = ArrayList(finalMyFriendList)
            sortedLocalFriend = sortedList
            friendsListAdapter?.setAdapterData(sortedList)
            val contactCount = sortedLocalFriend?.count() ?: 0

            // The empty view is updated here only while isApiCalled is false.
            if (!viewModelChatList.isApiCalled) {
                binding?.list?.emptyView?.findViewById<TextView>(R.id.emptyText)
                    ?.text = getString(R.string.no_contact_desc)
                if (contactCount == 0) {
                    binding?.list?.emptyView?.visibility = View.VISIBLE
                    binding?.list?.emptyView?.findViewById<AppCompatImageView>(R.id.emptyImg)?.visibility = View.VISIBLE
                    binding?.list?.emptyView?.findViewById<TextView>(R.id.emptyText)?.visibility = View.VISIBLE
                } else {
                    binding?.list?.emptyView?.visibility = View.GONE
                    binding?.list?.emptyView?.findViewById<AppCompatImageView>(R.id.emptyImg)?.visibility = View.GONE
                    binding?.list?.emptyView?.findViewById<TextView>(R.id.emptyText)?.visibility = View.GONE
                }
            }
        }

        binding?.list?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Whitespace-only text still takes this branch; it trims to empty and so shows the
                // whole list without hiding the keyboard.
                if (p0.toString() != "") {
                    val data = sortedLocalFriend
                    if (data != null) {
                        val queryText = p0?.toString()?.trim() ?: ""
                        val items = ArrayList<Friend>()

                        if (queryText.isEmpty()) {
                            items.addAll(data)
                        } else {
                            // Names and email are lowercased with the default locale before the
                            // contains check, while the phone and screen-name checks use the
                            // trimmed query as typed.
                            val query = queryText.lowercase(java.util.Locale.getDefault())
                            data.forEach { dataItem: Friend ->
                                if (dataItem.firstName.lowercase(java.util.Locale.getDefault())
                                        .contains(query) ||
                                    dataItem.lastName.lowercase(java.util.Locale.getDefault())
                                        .contains(query) ||
                                    dataItem.emailAddress.lowercase(java.util.Locale.getDefault()) .contains(query) ||
                                    dataItem.phoneNumber.replace(" ", "").endsWith(queryText) ||
                                    (dataItem.scName != null && dataItem.scName!!.contains(queryText, ignoreCase = true)) ||
                                    (dataItem.screenName != null && dataItem.screenName!!.contains(queryText, ignoreCase = true)) ||
                                    (dataItem.firstName.lowercase(java.util.Locale.getDefault()) + dataItem.lastName.lowercase(java.util.Locale.getDefault()))
                                        .replace(" ", "")
                                        .contains(query.replace(" ", "").trim())
                                ) {
                                    items.add(dataItem)
                                }
                            }
                        }
                        // The empty view is not changed while filtering, so a query with no
                        // matches shows an empty list without the placeholder.
                        friendsListAdapter?.setAdapterData(items)
                    }
                } else {
                    this@CaboContactSelectionFragment.hideKeyboard()
                    // Falls back to an empty list when nothing has been loaded yet. Only the
                    // container and text of the empty view are toggled here; the image keeps
                    // whatever state the observer last gave it.
                    friendsListAdapter?.setAdapterData(sortedLocalFriend ?: ArrayList<Friend>())
                    if (sortedLocalFriend?.count() == 0) {
                        binding?.list?.emptyView?.visibility = View.VISIBLE
                        binding?.list?.emptyView?.findViewById<TextView>(R.id.emptyText)?.visibility = View.VISIBLE
                    } else {
                        binding?.list?.emptyView?.visibility = View.GONE
                        binding?.list?.emptyView?.findViewById<TextView>(R.id.emptyText)?.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }
}
