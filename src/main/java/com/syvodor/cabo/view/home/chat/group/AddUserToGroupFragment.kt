/*
 * A screen for picking up to five friends, either to start a new group chat or to add or invite
 * them into an existing thread. onCreate reads the arguments, which decide the mode: mThread is
 * set when a thread ID was passed, and isInvite marks invite mode. onViewCreated then splits that
 * thread's members by role, sets the title and buttons, and wires the friend list, the search and
 * the view-model LiveData observers. Taps from both adapters go through onListItemClick and
 * removeUserFromList, which keep the row flags, mSelectedList and the de-duplicated strip of
 * chosen users in step. updateOrNavigate turns each pick into a ChatSDK User to create or extend a
 * group, and groupCreated opens the resulting chat.
 */
package com.syvodor.cabo.view.home.chat.group

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentAddGroupBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.PaginationScrollListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import sdk.chat.core.dao.User
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

/**
 * Hilt injects this fragment, and the view model is scoped to the hosting activity. Its LiveData
 * can therefore already hold values from other screens when this view subscribes.
 */
@AndroidEntryPoint
class AddUserToGroupFragment ()  :
    CatBaseFragment<FragmentAddGroupBinding, ChatListViewModel>(R.layout.fragment_add_group,false),
    OnListItemClickListener {

    /**
     * Both flags come from the arguments and default to false. They pick the title, which buttons
     * show and the toast text shown at the limit.
     */
    var isInvite = false;
    var isFromCreate = false;

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every view access goes through ?., so
     * callbacks that arrive without a view change nothing on screen.
     */
    var binding: FragmentAddGroupBinding? = null;
    val viewModel: ChatListViewModel by activityViewModels();
    override fun getViewModelClass() = viewModel;

    /**
     * Holds the thread members whose role is not "none", each as a Friend carrying only its
     * chatID. It is filled in onViewCreated.
     */
    val mSelectedThreadList = ArrayList<Friend>()

    /**
     * Holds the thread members whose role is "none", built the same way.
     */
    val mNoneThreadList =  ArrayList<Friend>()

    /**
     * The full list that filterUserList hands to the adapter as the source for search filtering.
     */
    var sortedLocalFriend = ArrayList<Friend>()
    var mFilteredList: MutableList<Friend> = ArrayList()
    /**
     * Starts empty. Its filteredFriendList is the list onListItemClick looks up by equality and
     * flags.
     */
    val groupFriendsListAdapter = GroupFriendsListAdapter(emptyList());
    var groupSelectedListAdapter: GroupSelectedListAdapter? = null;
    /**
     * The thread entity ID from the "thread" argument. An empty string means no existing thread,
     * so the screen creates a new group.
     */
    var mThreadData = "";
    /**
     * The entity IDs of members holding a role, collected alongside mSelectedThreadList.
     */
    val userEntityIDs = ArrayList<String>();

    /**
     * Non-null only when a thread ID was passed. It decides between create mode and add/invite
     * mode throughout this screen.
     */
    var mThread: sdk.chat.core.dao.Thread? = null;
    var mGroupName = "";
    var mGroupImage = "";
    var mGroupType = "";
    /**
     * The friends picked in tap order. It is capped at five in onListItemClick and shown in the
     * strip only after de-duplication by userID.
     */
    val mSelectedList = ArrayList<Friend>()

    var pageNo = 0;
    var isLoading = false;
    var isLastPage = false;
    var sortedFriend:List<Friend>? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any missing argument falls back to an empty string or false, which gives create mode
        // without invite.
        mThreadData = arguments?.getString("thread") ?: "";
        isInvite = arguments?.getBoolean("fromInvite") ?: false
        isFromCreate = arguments?.getBoolean("isFromCreate") ?: false

        mGroupName = arguments?.getString("groupDetails") ?: ""
        mGroupImage = arguments?.getString("https://caboprofileimages.blob.core.windows.net/images/") ?: ""
        mGroupType = arguments?.getString("groupType") ?: ""

        // On a new instance mThread is still null here, so a thread is fetched or created whenever
        // a non-empty "thread" ID was passed.
        if (mThread?.entityID == null && mThreadData.isNotEmpty()) {
            mThread =  ChatSDK.db().fetchOrCreateThreadWithEntityID(mThreadData)
        }

        // Built here rather than at declaration because it takes this fragment as its click
        // listener.
        groupSelectedListAdapter = GroupSelectedListAdapter(ArrayList(), this);

    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the contact and sync-status observers before the binding is dropped.
        viewModel.caboRepository.getContactsAndFriends().removeObservers(viewLifecycleOwner);
        viewModel.contactSyncStatus.statusLD.removeObservers(viewLifecycleOwner);
        binding = null
    }

    /**
     * Taps from both the friend list and the selected strip arrive here. The friend is found by
     * equality in the filtered list; if it is missing there (position -1), it can only be
     * deselected.
     */
    override fun onListItemClick(any: Any, view: View, pos: Int) {
        val friend = any as Friend;
        val position = groupFriendsListAdapter.filteredFriendList.indexOf(friend);
        if (position != -1) {
            // isSelected is a string. Only "false" selects, and any other value takes the removal
            // path.
            if (groupFriendsListAdapter.filteredFriendList[position].isSelected == "false") {
                // Example: with five friends already picked, a sixth tap only shows the invite or
                // add limit toast and leaves every list unchanged.
                if (mSelectedList.size >= 5) {
                   if (isInvite)  showToast(getString(R.string.invite_limit))
                    else showToast(getString(R.string.add_limit))
                } else {
                    groupFriendsListAdapter.filteredFriendList[position].isSelected = "true"
                    mSelectedList.add(friend)
                    groupFriendsListAdapter.notifyDataSetChanged();
                    groupSelectedListAdapter?.let {
                        // Keeps the first Friend per userID. For example, picks A(7), B(9), A'(7)
                        // are shown as A, B.
                        val mySet = HashSet<Long>()
                        val myList = ArrayList<Friend>()
                        for (number in mSelectedList) {
                            if (mySet.add(number.userID)) {
                                myList.add(number)
                            }
                        }
                        it.setAdapterData(myList)
                    }
                    groupSelectedListAdapter?.notifyDataSetChanged();
                }
            } else {
                removeUserFromList(friend, position);
            }
        } else {
            removeUserFromList(friend, position);
        }

        // The strip is only toggled outside invite mode: it is hidden at zero picks and shown at
        // one or more.
        if (binding?.selectedContact !=null && !isInvite){
            if (mSelectedList.size==0) {
                binding?.selectedContact?.visibility = View.GONE
            }
            else {
                binding?.selectedContact?.visibility = View.VISIBLE
            }

        }


    }
    override fun onStop() {
        super.onStop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddGroupBinding.bind(view)
        binding?.viewModel = viewModel
        binding?.fragment = this;
        groupFriendsListAdapter.onClick = this;

        // Hides the search icon, shows the back arrow and lets the back button leave the screen.
        binding?.toolbar?.findViewById<ImageView>(R.id.ivSearchBtn)?.visibility = View.GONE
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.back)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<ImageView>(R.id.backButton)?.setOnClickListener {
            popBackStack()
        }
        if (mThread!=null) {

            // Re-reads the thread from the local database by its entity ID so the member list
            // below is current. A null result skips the member split.
            mThread =  ChatSDK.db().fetchThreadWithEntityID(mThread?.entityID)

            if (mThread != null &&  mThread!!.users!=null &&  mThread!!.users.size > 0) {
                for (user in mThread!!.users) {
                    // Members whose role in this thread is "none" are kept apart from those with a
                    // role.
                    if (ChatSDK.thread().roleForUserInGroup(mThread, user) == "none") {
                        mNoneThreadList.add(Friend().apply { chatID = user.entityID ?: "" })
                    } else {
                        userEntityIDs.add(user.entityID ?: "")
                        mSelectedThreadList.add(Friend().apply { chatID = user.entityID ?: "" })
                    }
                }
            }
            binding?.nextImage?.setImageResource(R.drawable.ic_next_new_2)
            // In invite mode the Invite button replaces Next. Both buttons end in
            // updateOrNavigate.
            if (isInvite) {
                binding?.toolbar?.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.invitr_new_member)
                binding?.btnInvite?.visibility = View.VISIBLE
                binding?.btnNext?.visibility = View.GONE
                binding?.btnInvite?.setOnClickListener { updateOrNavigate() }
            }
            else binding?.toolbar?.findViewById<TextView>(R.id.tvTitle)?.text =
                getString(R.string.select_members)
        } else {
            if (isInvite) {
                binding?.toolbar?.findViewById<TextView>(R.id.tvTitle)?.text =
                    getString(R.string.invite_members)
                binding?.btnInvite?.visibility = View.VISIBLE
                binding?.btnNext?.visibility = View.GONE
                binding?.btnInvite?.setOnClickListener { updateOrNavigate() }
            }else binding?.toolbar?.findViewById<TextView>(R.id.tvTitle)?.text =
                getString(R.string.add_members)
        }
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            popBackStack()
        }

        binding?.btnNext?.setOnClickListener {
            updateOrNavigate()}
        binding?.listInclude?.emptyView?.findViewById<TextView>(R.id.tvNoData)?.text = getString(R.string.no_friend_foundnew)
        binding?.listInclude?.testContactsRecyclerView?.adapter = groupFriendsListAdapter;
        binding?.selectedContactRecyclerview?.adapter = groupSelectedListAdapter;


        // Attaches the scroll listener to the friend list's own layout manager.
        binding?.listInclude?.testContactsRecyclerView?.addOnScrollListener(
            SearchScrollListener(this, binding?.listInclude?.testContactsRecyclerView?.layoutManager))

        // The two fixed strings are matched exactly. Any other non-null string is treated as a new
        // thread's entity ID and opened through groupCreated.
        viewModel.mGroupCreatedResponse?.observe(viewLifecycleOwner) {
            when (it) {
                "Chat UnLocked Successfully" -> {
                    binding?.chatLoadingAnimation?.visibility = View.GONE
                    showToast(getString(R.string.group_chat_unlocked_successfully))
                    popBackStack()

                }
                "failed" -> {
                    binding?.chatLoadingAnimation?.visibility = View.GONE
                    showToast(it)
                }
                null -> {}
                else -> groupCreated(it)
            }
        }


        // Public group creation reports the thread ID separately, and it is handled the same way.
        viewModel.publicGroupCreatedResponse.observe(viewLifecycleOwner) {
            if (it != null) groupCreated(it)
        }

        viewModel.caboRepository.getContactsAndFriends().observe(viewLifecycleOwner, FriendListObserver(this))


        binding?.listInclude?.etSearch?.addTextChangedListener(SearchTextWatcher(this))

        // These responses only end the loading spinner and carry no other handling here.
        viewModel.chatRepository.sendMessageLiveData.observe(viewLifecycleOwner) {
            binding?.chatLoadingAnimation?.visibility = View.GONE
        }
        // only the results of this screen's own add or invite: the one kept from an earlier request is passed over
        val earlierResult = viewModel.chatRepository.connectionRequestLiveData.value
        viewModel.chatRepository.connectionRequestLiveData.observe(viewLifecycleOwner) { if (it !== earlierResult) ResponseObserver(this).onChanged(it) }
        viewModel.mRemoveUserGroupResponse.observe(viewLifecycleOwner, RemoveUserObserver(this))
        viewModel.mAddUserToGroupResponse.observe(viewLifecycleOwner, AddUserObserver(this))
        // Rewraps the search result with an ArrayList copy of its data, keeping its status and
        // message, before passing it to SortedFriendObserver.
        viewModel.userSearchApiLiveData.observe(viewLifecycleOwner) { SortedFriendObserver(this).onChanged(Resource(it.status, it.data?.let { list -> ArrayList(list) }, it.message)) }
        viewModel.threadLiveData.observe(viewLifecycleOwner) {
            binding?.chatLoadingAnimation?.visibility = View.GONE
        }
        viewModel.mLeaveGroupResponse.observe(viewLifecycleOwner) {
            binding?.chatLoadingAnimation?.visibility = View.GONE
        }
        viewModel.contactSyncStatus.statusLD.observe(viewLifecycleOwner) {
        }

    }

     /**
      * The caller passes the position from the filtered list, which may be -1. It is only used
      * after a bounds check.
      */
     fun removeUserFromList(friend: Friend, position: Int) {
        if (mThread != null) {
            val filteredUser = mThread!!.users
                ?.toList()
                ?.filter {
                    // Matches thread users to the friend by chatID. If the thread's users are
                    // null, filteredUser is null, the size test fails and the friend is
                    // deselected.
                    it.entityID == friend.chatID
                }
                ?.toList()

            // a member that is already part of the thread is not removed here
            val hasOnlyAdmin = filteredUser?.size == 1
            // Example: a friend matching one thread user gives a size of 1 and nothing changes. A
            // non-member gives 0 and is deselected.
            if (!hasOnlyAdmin) {
                if (position != -1 && position < groupFriendsListAdapter.filteredFriendList.size)
                    groupFriendsListAdapter.filteredFriendList[position].isSelected = "false"
                val index =
                    mSelectedList.indexOfFirst { friend.chatID == it.chatID }
                if (index != -1) {
                    mSelectedList.removeAt(index)
                    groupSelectedListAdapter?.notifyItemRemoved(index)
                }

                // Rebuilds the strip from mSelectedList, de-duplicated by userID as in
                // onListItemClick.
                groupSelectedListAdapter?.let {
                    val mySet = HashSet<Long>()
                    val myList = ArrayList<Friend>()
                    for (number in mSelectedList) {
                        if (mySet.add(number.userID)) {
                            myList.add(number)
                        }
                    }
                    it.setAdapterData(myList)
                }
                groupFriendsListAdapter.notifyDataSetChanged();
            }
        } else {
            // Without a thread there is no membership check, so the pick is always dropped.
            val index = mSelectedList.indexOfFirst { friend.chatID == it.chatID }
            mSelectedList.removeAt(index)
            groupSelectedListAdapter?.notifyItemRemoved(index)

            if (position != -1 && position < groupFriendsListAdapter.filteredFriendList.size)
                groupFriendsListAdapter.filteredFriendList[position].isSelected = "false"
            groupSelectedListAdapter?.let {
                val mySet = HashSet<Long>()
                val myList = ArrayList<Friend>()
                for (number in mSelectedList) {
                    if (mySet.add(number.userID)) {
                        myList.add(number)
                    }
                }
                it.setAdapterData(myList)
            }
            groupFriendsListAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Has three outcomes. Without a thread it creates a group from at least two picks. With a
     * thread where the current user's role is not "none", it adds the picks. Otherwise it simply
     * goes back.
     */
    fun updateOrNavigate() {
        if (mThread == null) {
            if (mSelectedList.size < 2) Toast.makeText(requireActivity(),
                getString(R.string.err_youneed_to_select_atleast_2_user),
                Toast.LENGTH_SHORT).show()
            else {

                // The spinner is shown at once and again on the next frame of the button.
                binding?.btnNext?.post {
                    binding?.chatLoadingAnimation?.visibility = View.VISIBLE
                }
                binding?.chatLoadingAnimation?.visibility = View.VISIBLE
                if (mSelectedList.size > 0) {
                    val users = ArrayList<User>()
                    for (i in mSelectedList.indices){
                        // Sends one lookup per pick on the io scheduler and delivers each result
                        // on the main thread. All results go to UserAddedConsumer, which shares
                        // one users list, so they can arrive in any order.
                        ChatSDK.core()
                            .getUserForEntityID(mSelectedList[i].chatID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(RX.main())
                            .subscribe(UserAddedConsumer(users, this), {error ->
                                Log.e("eere","error:- $error");
                                binding?.chatLoadingAnimation?.visibility = View.GONE
                            })
                    }
                }

            }
            } else if (ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser()) != "none") {
            // Called right away with true, so only isNetworkAvailable decides between adding
            // members and the network alert.
            val onInternetChecked: (Boolean) -> Unit = { isConnected ->
                if (requireActivity().isNetworkAvailable(this) && isConnected) {
                    binding?.chatLoadingAnimation?.visibility = View.VISIBLE
                    val mUserList = ArrayList<User>()
                    if (mSelectedList.size > 0) {
                        // Each subscription is kept in the view model's dmAddUsers. Every result
                        // goes to UpdateOrNavigateConsumer with the shared mUserList, and any
                        // error hides the spinner and shows its message.
                        mSelectedList.forEach { user ->
                            viewModel.dmAddUsers.add(
                                ChatSDK.core().getUserForEntityID(user.chatID).subscribeOn(Schedulers.io())
                                    .observeOn(RX.main())
                                    .subscribe(UpdateOrNavigateConsumer(mUserList, this)) { error ->
                                        binding?.chatLoadingAnimation?.visibility = View.GONE
                                        showToast(error.message)
                                    })
                        }
                    } else {
                        // With nothing picked, a public group shows a toast and closes the screen;
                        // other thread types only hide the spinner.
                        if (mThread?.typeIs(ThreadType.PublicGroup) == true) {
                            showToast("No members selected")
                            popBackStack()
                        }
                        binding?.chatLoadingAnimation?.visibility = View.GONE
                    }
                } else {
                    showSimpleAlert(getString(R.string.label_network_error), getString(R.string.msg_network_error))

                }
            }
            onInternetChecked(true)

        } else popBackStack()
    }

    /**
     * Filters against sortedLocalFriend, the full list, rather than against the current filtered
     * list.
     */
    fun filterUserList(userName: String) {
         groupFriendsListAdapter.filterList(userName,sortedLocalFriend)
    }


    /**
     * A new group was created with the picked members: it becomes the selected thread and its chat
     * opens.
     */
    fun groupCreated(threadEntityID: String) {
        binding?.chatLoadingAnimation?.visibility = View.GONE
        showToast(getString(R.string.group_created))
        // If the thread is not in the local database, the toast still shows but nothing is opened.
        val thread = ChatSDK.db().fetchThreadWithEntityID(threadEntityID) ?: return
        // Runs in the view's lifecycleScope. The navigation below does not wait for it to finish.
        lifecycleScope.launch { CurrentThreadSetter(this@AddUserToGroupFragment, thread).invokeSuspend() }
        // the create form and this picker leave the back stack, so going back from the chat ends at the chats
        findNavController().navigate(R.id.actionGoToGroupChat, bundleOf("thread" to threadEntityID),
            NavOptions.Builder().setPopUpTo(R.id.createGroupFragment, true).build())
    }
}
