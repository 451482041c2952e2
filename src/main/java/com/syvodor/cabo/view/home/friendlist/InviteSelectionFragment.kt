/*
 * Shows the user's contacts as a selectable list for sending invites, backed by the
 * activity-scoped ChatListViewModel. onViewCreated wires the adapter, the observer and listener
 * classes, and LiveData observers tied to the view lifecycle. Those classes reach back into this
 * fragment's public binding, isLoading, pageNo, sortedLocalFriend and contactsFriendsListAdapter.
 * Each Friend's selection is stored as the string "true" or "false", and selectedFriends is
 * rebuilt from sortedLocalFriend after every tap or select-all. Next copies the picks into
 * viewModel.mSelectedList and navigates to the note screen with them serialized as JSON.
 */
package com.syvodor.cabo.view.home.friendlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentContactSelectionBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.fetchFriendListBaseCall
import com.syvodor.cabo.view.home.chat.group.GroupSelectedListAdapter
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.internal.format
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK

@AndroidEntryPoint
open class InviteSelectionFragment :
    Hilt_InviteSelectionFragment(
        R.layout.fragment_contact_selection, false
    ), OnListItemClickListener {

    /**
     * activityViewModels shares one instance across the host activity, so mSelectedList and the
     * paging flags outlive this fragment's view.
     */
    val viewModel: ChatListViewModel by activityViewModels()

    /**
     * The binding is nulled in onDestroyView, which is why every access goes through ?. and
     * becomes a no-op after the view is gone.
     */
    var binding: FragmentContactSelectionBinding? = null
    var isLoading = false
    var pageNo = 0

    private var mThread: Thread? = null
    private var isFromContact = false

    private var sortedFriend: List<Friend>? = null
    private val mSelectedThreadList = ArrayList<Any>()
    /**
     * The contacts observer replaces this list on each emission; the tap and select-all handlers
     * toggle flags on its items.
     */
    var sortedLocalFriend: ArrayList<Friend>? = ArrayList()
    private var mFilteredList = ArrayList<Any>()
    val contactsFriendsListAdapter = InviteContactListAdapter(emptyList())
    private var isAllSelected = false
    private var selectedFriends:List<Friend>  = emptyList()
    private var mThreadData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mThreadData = arguments?.getString("thread") ?: ""
        arguments?.getBoolean("fromInvite")
        arguments?.getBoolean("fromAppInvite")
        // A thread is looked up in the chat database only when a "thread" entity ID was passed as
        // an argument.
        if (mThread?.entityID == null && mThreadData.isNotEmpty()) {
            mThread = ChatSDK.db().fetchThreadWithEntityID(mThreadData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.fragment_contact_selection,
                container, false
            )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        contactsFriendsListAdapter.onClick = this
        if (arguments?.containsKey("isFromContact") == true) {
            isFromContact = arguments?.getBoolean("isFromContact") ?: false
        }
        GroupSelectedListAdapter(ArrayList(), this)
        binding?.list?.addButton?.visibility = View.GONE
        binding?.tvContactsCount?.visibility = View.GONE
        binding?.tvSkip?.visibility = View.GONE
        binding?.tvAddConnection?.text = resources.getString(R.string.text_invite_contacts)

        binding?.list?.testContactsRecyclerView?.adapter = contactsFriendsListAdapter
        viewModel.caboRepository.getContactsAndFriends()
            .observe(viewLifecycleOwner, ContactsAndFriendsObserver(this))

        binding?.list?.etSearch?.addTextChangedListener(SearchTextWatcher(this))
        viewModel.chatRepository.sendMessageLiveData.observe(
            viewLifecycleOwner
        ) { it?.let {
            if (it.status == Resource.Status.SUCCESS) {
                activity?.onBackPressed()
            }
        } }
        // Any emission, even null, clears isLoading and isApiCalled so paging can run again. A
        // page with null or empty data sets isApiCalledCompleted, which stops
        // ContactsScrollListener from requesting more.
        viewModel.userSearchApiLiveData.observe(viewLifecycleOwner) {
            isLoading = false
            viewModel.isApiCalled = false
            val isLoadMore = it ?: return@observe
            if (isLoadMore.data.isNullOrEmpty()) {
                viewModel.isApiCalledCompleted = true
            }
        }
        viewModel.threadLiveData.observe(viewLifecycleOwner) { thread ->
            lifecycleScope.launch {
                // postValue is used from the coroutine, so the selected thread is delivered to
                // observers on the main thread.
                viewModel.currentSelectedThread.postValue(thread.data as Thread?)
            }
        }

        viewModel.contactSyncStatus.statusLD.observe(
            viewLifecycleOwner,
            ContactSyncStatusObserver(this)
        )
        // The counter starts at 0 and is reformatted from selectedFriends.size on each tap; for
        // example, three checked rows show "3".
        binding?.list?.tvSelectedNum?.text = format(
            resources.getString(R.string.selected_num_contact),
            "0"
        )
        binding?.list?.testContactsRecyclerView?.addOnScrollListener(
            ContactsScrollListener(
                this,
                binding?.list?.testContactsRecyclerView?.layoutManager
            )
        )
        binding?.list?.ivSelectAll?.setOnClickListener { handleAllSelect() }
        binding?.list?.tvSelectAll?.setOnClickListener { handleAllSelect() }
        // When opened from contacts, the back icon becomes a check mark and Next is hidden, so
        // leaving the screen is the only action left.
        if (isFromContact) {
            binding?.clParent?.findViewById<ImageView>(R.id.ivBack)
                ?.setImageResource(R.drawable.ic_check)
            binding?.clParent?.findViewById<TextView>(R.id.tvNext)?.visibility =
                View.GONE
        } else {
            binding?.clParent?.findViewById<ImageView>(R.id.ivBack)
                ?.setImageResource(R.drawable.ic_back)
            binding?.clParent?.findViewById<TextView>(R.id.tvNext)?.visibility =
                View.VISIBLE
        }

        binding?.clParent?.findViewById<RelativeLayout>(R.id.backButton)?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.clParent?.findViewById<TextView>(R.id.tvNext)?.setOnClickListener {
            // Copies the current selection into the shared list, then goes on to the note screen
            // with the picks.
            viewModel.mSelectedList?.apply {
                clear()
                addAll(selectedFriends)
            }
            navigateWithBundle(R.id.inviteAdditionalNoteFragment, bundleOf("inviteList" to Gson().toJson(selectedFriends)))
        }
        binding?.clParent?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun getViewModelClass(): ViewModel {
        return viewModel
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The shared selection is cleared along with the view, since the activity-scoped view
        // model would otherwise keep it for the next time this screen opens.
        viewModel.mSelectedList?.clear()
        binding = null
    }

    override fun onListItemClick(obj: Any, view: View, position: Int) {
        val friend = obj as Friend

        // Any value other than "false", not only "true", toggles to "false".
        if (friend.isSelected == "false")
            friend.isSelected = "true"
        else
            friend.isSelected = "false"

        // The whole list is redrawn because the adapter is not told which row changed.
        contactsFriendsListAdapter.notifyDataSetChanged()
        selectedFriends = sortedLocalFriend?.filter { it.isSelected == "true" }!!
        binding?.list?.tvSelectedNum?.text = format(
            getString(R.string.selected_num_contact),
            selectedFriends.size.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        // viewModelScope is used because this fragment's own scopes are cancelled on destroy,
        // while the activity-scoped view model keeps running the friend-list refresh.
        viewModel.viewModelScope.launch { viewModel.fetchFriendListBaseCall() }
    }

    /**
     * Toggles every row between selected and unselected. It relies on isAllSelected, which only
     * this method changes, so a tap on a single row does not flip it. With 12 contacts, the first
     * call shows "12" and the second shows "0".
     */
    fun handleAllSelect() {
        if (!isAllSelected) {
            binding?.list?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_checked)
            isAllSelected = true
            sortedLocalFriend?.forEach { friend ->
                friend.isSelected = "true"
            }
            binding?.list?.tvSelectedNum?.text = format(
                getString(R.string.selected_num_contact),
                sortedLocalFriend?.size.toString()
            )
        } else {
            binding?.list?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_unchecked)
            isAllSelected = false
            sortedLocalFriend?.forEach { friend ->
                friend.isSelected = "false"
            }
            binding?.list?.tvSelectedNum?.text = format(getString(R.string.selected_num_contact), "0")

        }
        selectedFriends = sortedLocalFriend?.filter { it.isSelected == "true" } ?: emptyList()
        // The adapter is given the list again so the changed flags are drawn, using the same
        // arguments as the contacts observer.
        contactsFriendsListAdapter.setAdapterData(sortedLocalFriend, false, true)

    }

    public override fun onStop() {
        super.onStop()
    }
}
