/*
 * Lists the participants of one chat-SDK group thread and lets a user who holds a role in that
 * group act on them. The thread ID and a set-admin flag arrive as arguments in onCreate.
 * onViewCreated wires the toolbar, the adapter and LiveData observers on the activity-scoped
 * ChatListViewModel, and subscribes to thread events so that setThreadData rebuilds the list
 * whenever the thread changes. A details tap goes through onItemClickDetails: in set-admin mode it
 * sends a server admin message and then asks the view model to remove a member; otherwise it opens
 * a RoleDialog whose options depend on both users' roles. Role changes answer through
 * roleChangeLiveData, which re-runs setThreadData.
 */
package com.syvodor.cabo.view.home.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope

import com.syvodor.cabo.R
import com.syvodor.cabo.chatsdkcustom.ChatSDKUtils
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentGroupParticipantsBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Resource.Status
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel

import java.util.Locale

import kotlinx.coroutines.launch

import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.MessageType
import sdk.guru.common.DisposableMap

/**
 * Implements both click interfaces so the adapter can send a row tap to onListItemClick (open a
 * chat) and a details tap to onItemClickDetails (role actions); onViewCreated points the adapter
 * at this fragment for both.
 */
class ViewAllParticipants : RegularBaseFragment(R.layout.fragment_group_participants, false),
    OnListItemClickListener, GroupFriendsListAdapter.ItemClickListener {

    //REFRENCES
    var binding: FragmentGroupParticipantsBinding? = null
    /**
     * Scoped to the activity, so values written here, such as adminAdded and
     * currentSelectedThread, are seen by other fragments of the same activity after this one
     * navigates away or pops back.
     */
    val viewModel: ChatListViewModel by activityViewModels()
    /**
     * Set only by setThreadData, which onViewCreated runs before any role lookup here reads it; if
     * mThreadId is empty it stays null.
     */
    var mThread: Thread? = null
    /**
     * An empty string means no thread, and both onResume and setThreadData then skip their work.
     */
    var mThreadId = ""
    /**
     * Comes from the "changeOwner" argument and switches the toolbar title, the list filter and
     * the action taken in onItemClickDetails.
     */
    var msFromSetAdmin = false
    /**
     * Starts empty and is filled only by setThreadData.
     */
    private val groupFriendsListAdapter = GroupFriendsListAdapter(listOf())
    /**
     * Cleared and refilled by each setThreadData call; the adapter ends up with a sorted, filtered
     * copy made from it.
     */
    private val mFriendsList: MutableList<Friend> = ArrayList()
    /**
     * Holds the thread-event subscription made in onViewCreated, which onStop disposes.
     */
    private val disposableList = DisposableMap()

    //ON CREATE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "thread" argument gives "", which turns off loading of the thread.
        mThreadId = arguments?.getString("thread")?: ""
        // A missing flag means false, the plain participant view.
        msFromSetAdmin = arguments?.getBoolean("changeOwner") ?: false

    }

    //ON CREATE VIEW
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the binding is kept until onDestroyView clears it.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_group_participants, container, false)
        return binding?.root
    }

    //ON DESTROY VIEW
    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use goes through binding?., so a callback that arrives after the view is
        // gone changes nothing.
        binding = null
    }

    //ON RESUME
    override fun onResume() {
        super.onResume()
        // Reloads the thread from the local database on each resume and posts it as the selected
        // thread, so observers of the shared view model see the stored copy.
        if (mThreadId != "") {
            lifecycleScope.launch {
                viewModel.currentSelectedThread.postValue(ChatSDK.db().fetchThreadWithEntityID(mThreadId))
            }
        }
        // The reload above is only queued at this point, so this check uses mThread as
        // setThreadData last set it.
        if (checkRole()) {
            popBackStack()
        }
    }

    //ON STOP
    override fun onStop() {
        super.onStop()
        // The subscription is made in onViewCreated and not in onStart, so after a stop the list
        // stops following thread events until the view is created again.
        disposableList.dispose()
    }

    //ON VIEW CREATED
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the view model and this fragment to the layout's data-binding expressions.
        binding?.viewModel = viewModel
        binding?.fragment = this
        if (isAdded) {
            // Runs before loggedUser.chatID is read below to fetch the current SDK user.
            viewModel.getCurrentUser()
            binding?.toolbar?.findViewById<ImageView>(R.id.infoIcon)?.visibility = View.GONE
            // In set-admin mode the title shows the plural admin text; otherwise it shows the
            // participants title.
            if (msFromSetAdmin) {
                binding?.toolbar?.findViewById<TextView>(R.id.tabTitle)?.text =
                    getString(R.string.ADP_TITLE_TEXT_ADMIN_PLURAL)
            } else {
                binding?.toolbar?.findViewById<TextView>(R.id.tabTitle)?.text =
                    getString(R.string.VAP_SCREEN_TITLE)
            }
            binding?.toolbar?.findViewById<ImageView>(R.id.BackButton)?.setOnClickListener {
                popBackStack()
            }

            // The logo opens the search list with isLoggedIn true and logs a "logo_click"
            // analytics event.
            binding?.toolbar?.findViewById<ImageView>(R.id.LameenLogo)?.setOnClickListener {
                navigateWithBundle(R.id.searchListFragment, bundleOf("isLoggedIn" to true))
                FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
            }

            binding?.groupParticipantsRecyclerview?.adapter = groupFriendsListAdapter
            // True rebuilds the list and false shows an error toast; either way the loading
            // overlay that changeUserRole showed is hidden.
            viewModel.roleChangeLiveData.observe(viewLifecycleOwner) { it: Boolean? ->
                // The reset below (null) comes back here too, and is skipped.
                if (it == null) return@observe
                if (it) {
                    setThreadData()
                } else {
                    showToast(getString(R.string.error_change_role))
                }
                // LiveData hands its last value to each new observer, so resetting it keeps an old
                // result from running again when the view is recreated.
                viewModel.roleChangeLiveData.postValue(null)
                binding?.lottieLayer?.pauseAnimation()
                binding?.chatLoadingAnimation?.visibility = View.GONE
            }

            // A removal answers here, not on roleChangeLiveData; the list follows the thread's events.
            viewModel.mRemoveUserGroupResponse.observe(viewLifecycleOwner) {
                // Hides the overlay that the set-admin flow in onItemClickDetails shows before it
                // sends its message.
                binding?.chatLoadingAnimation?.visibility = View.GONE
            }

            // Runs first so that mThread is set before the role lookup two statements below.
            setThreadData()
            val currentUser: User =
                ChatSDK.db().fetchUserWithEntityID(viewModel.loggedUser.chatID)
            val threadRole: String = ChatSDK.thread().roleForUserInGroup(mThread, currentUser)
            // The adapter gets the current user and thread ID, and both of its listener fields
            // point at this fragment, which implements both interfaces.
            groupFriendsListAdapter.mCurrentUser = currentUser
            groupFriendsListAdapter.mThreadId = mThreadId
            groupFriendsListAdapter.onClick = this
            groupFriendsListAdapter.mListener = this

            // Only events of the listed types for this thread's entity ID get through; any such
            // event rebuilds the whole list, and the event itself is not read.
            ChatSDK.events().sourceOnMain()
                .filter(
                    NetworkEvent.filterType(
                        EventType.ThreadDetailsUpdated,
                        EventType.ThreadUsersUpdated,
                        EventType.ThreadUserRoleUpdated,
                        EventType.ThreadUserRemoved,
                        EventType.ThreadUserAdded,
                        EventType.ThreadUserUpdated,
                        EventType.ThreadUserUpdated,
                        EventType.ThreadRemoved
                    )
                )
                .filter(NetworkEvent.filterThreadEntityID(mThreadId))
                .subscribe { networkEvent ->
                    setThreadData()
                }
                .let { disposableList.add(it) }
        }
        // Null is ignored. True sets adminAdded on the shared view model and leaves the screen;
        // false shows a generic error toast.
        viewModel.mGroupAdminAdded.observe(viewLifecycleOwner) { isAdded ->
            if (isAdded != null) {
                if (isAdded == true) {
                    viewModel.adminAdded = true
                    popBackStack()
                } else {
                    val message = requireActivity().getString(R.string.error_400)
                    showToast(message)
                }
            }
        }
        // Only SUCCESS is handled: the data is cast to Thread, posted as the selected thread, and
        // the chat tab opens with fromFriendList set from the connection and friend checks.
        viewModel.threadLiveData.observe(viewLifecycleOwner) { threadStatus ->
            when (threadStatus.status) {
                Status.SUCCESS -> {
                    val thread = threadStatus.data as Thread
                    lifecycleScope.launch {
                        viewModel.currentSelectedThread.postValue(thread)
                    }
                    // A null entity ID is passed as "" to both checks.
                    val isFriend = viewModel.isChatConnected(thread.entityID ?: "") ||
                        viewModel.isFriend(thread.entityID ?: "")
                    navigateWithBundle(R.id.chatTabFragment, bundleOf("fromFriendList" to isFriend))
                }

                else -> {}
            }}}
    //CHECK ROLE
    // True when the current user has no role in this group
    fun checkRole(): Boolean {
        // Compares with the exact string "none", without lowercasing; for example, a role of
        // "member" gives false and lets the caller go on.
        return ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser()) == "none"
    }

    //GET VIEW MODEL CLASS
    override fun getViewModelClass(): ViewModel {
        // Hands the base fragment the same activity-scoped view model.
        return viewModel
    }

    //CHANGE USER ROLE
    private fun changeUserRole(userID: String, role: String) {
        // Reads the thread fresh from the database rather than using mThread, so the comparison
        // uses the stored role.
        val currentThread = ChatSDK.db().fetchThreadWithEntityID(mThreadId)
        val currentUser = ChatSDK.db().fetchUserWithEntityID(userID)
        val currentThreadRole = ChatSDK.thread().roleForUserInGroup(currentThread, currentUser)
        // Sends nothing when the role would not change; for example, making an "admin" an admin
        // again shows no overlay and makes no request.
        if (role != currentThreadRole) {
            // The overlay stays visible until the roleChangeLiveData observer hides it.
            binding?.chatLoadingAnimation?.visibility = View.VISIBLE
            viewModel.changeRole(userID, mThreadId, role, true)
        }
    }

    //ON ITEM CLICK DETAILS
    override fun onItemClickDetails(chatID: String, mThreadId: String, userId: String) {
        // A user with no role in the group takes no action and leaves the screen (see the else
        // branch at the end).
        if (!checkRole()) {
            // It is invoked right away with true, so only isNetworkAvailable decides which branch
            // runs.
            val onInternetChecked: (isConnected: Boolean) -> Unit = { isConnected ->
                if (isNetworkAvailable(requireActivity(), this) && isConnected) {
                    // In set-admin mode a tap sends the admin text message first and then removes
                    // the member in removeGroupMember.
                    if (msFromSetAdmin) {
                        binding?.chatLoadingAnimation?.visibility = View.VISIBLE
                        val thread = ChatSDK.db().fetchThreadWithEntityID(mThreadId)
                        // Uses the SDK user's name when the logged-in user's first name is null.
                        val text = viewModel.loggedUser.firstName ?: ChatSDK.currentUser().name
                        // The send subscription goes into viewModel.dm, so its lifetime follows
                        // the view model and not this fragment's disposableList.
                        MessageSendRig.create(MessageType(MessageType.Text), thread
                        ) { message: Message ->
                            message.setText(
                                ChatSDKUtils.getServerAdminMessage(text)
                            )
                        }.run().doOnComplete {
                            // Removal runs only after the message send completes. On a send error
                            // no removal happens; the overlay is hidden and an error is shown.
                            viewModel.removeGroupMember(mThreadId, chatID, msFromSetAdmin)
                        }.doOnSubscribe { binding?.chatLoadingAnimation?.visibility = View.VISIBLE }
                                .subscribe(
                                    { },
                                    { throwable: Throwable? ->
                                        binding?.chatLoadingAnimation?.visibility = View.GONE
                                        showToast(getString(R.string.msg_unknown_error))
                                    }
                                ).let { viewModel.dm.add(it) }
                    } else {
                        // Any role other than "none", compared in lowercase, opens the dialog;
                        // with "none" a tap does nothing here.
                        val currentUser = ChatSDK.db().fetchUserWithEntityID(viewModel.loggedUser.chatID)
                        val mRoleLoggedIn: String = ChatSDK.thread().roleForUserInGroup(mThread, currentUser)
                        val role = mRoleLoggedIn.lowercase(Locale.getDefault())
                        if (role != "none") {

                            // Visibilities are set on the dialog's rows before create().show() at
                            // the end of this block.
                            val roleDialog = RoleDialog(requireContext())
                            roleDialog.cancelable = true
                            val loggedInUserCurrent: User = ChatSDK.db().fetchUserWithEntityID(viewModel.loggedUser.chatID)
                            val currentUser: User = ChatSDK.db().fetchUserWithEntityID(chatID)
                            val loggedInUserCurrentThreadRole: String? = ChatSDK.thread().roleForUserInGroup(mThread, loggedInUserCurrent)
                            // An admin viewer: for an admin, member or banned target only remove
                            // is shown, for an owner nothing is shown, and for any other role, or
                            // null, make-admin, remove and ban are shown.
                            if (loggedInUserCurrentThreadRole == "admin") {
                                val currentUserThreadRole = ChatSDK.thread().roleForUserInGroup(mThread, currentUser)
                                if (currentUserThreadRole != null) {
                                    when (currentUserThreadRole) {
                                        "admin" -> {
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.GONE
                                        }

                                        "member" -> {
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.GONE
                                        }

                                        "owner" -> {
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.GONE
                                            roleDialog.banLinear.visibility = View.GONE
                                        }

                                        "banned" -> {
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.GONE
                                            roleDialog.unBanLinear.visibility = View.GONE
                                        }

                                        else -> {
                                            roleDialog.makeGroupAdminLinear.visibility = View.VISIBLE
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    roleDialog.makeGroupAdminLinear.visibility = View.VISIBLE
                                    roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                    roleDialog.removeLinear.visibility = View.VISIBLE
                                    roleDialog.banLinear.visibility = View.VISIBLE
                                }
                            } else if (loggedInUserCurrentThreadRole == "owner") {
                                val currentUserThreadRole = ChatSDK.thread().roleForUserInGroup(mThread, currentUser)
                                if (currentUserThreadRole != null) {
                                    when (currentUserThreadRole) {
                                        "owner" -> {
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.GONE
                                            roleDialog.banLinear.visibility = View.GONE
                                        }

                                        "admin" -> {
                                            roleDialog.makeGroupMemberLinear.visibility = View.VISIBLE
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.VISIBLE
                                        }

                                        "banned" -> {
                                            roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.GONE
                                            roleDialog.unBanLinear.visibility = View.VISIBLE
                                        }

                                        else -> {
                                            roleDialog.makeGroupAdminLinear.visibility = View.VISIBLE
                                            roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                            roleDialog.removeLinear.visibility = View.VISIBLE
                                            roleDialog.banLinear.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    roleDialog.makeGroupAdminLinear.visibility = View.VISIBLE
                                    roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                    roleDialog.removeLinear.visibility = View.VISIBLE
                                    roleDialog.banLinear.visibility = View.VISIBLE
                                }
                            } else {
                                // A viewer who is neither admin nor owner gets none of the four
                                // role actions.
                                roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                roleDialog.removeLinear.visibility = View.GONE
                                roleDialog.banLinear.visibility = View.GONE
                            }
                            // Tapping your own row hides all four role actions, whatever role
                            // branch ran above.
                            if (currentUser.isMe) {
                                roleDialog.makeGroupMemberLinear.visibility = View.GONE
                                roleDialog.makeGroupAdminLinear.visibility = View.GONE
                                roleDialog.removeLinear.visibility = View.GONE
                                roleDialog.banLinear.visibility = View.GONE
                            }
                            // Each action checks checkRole again, because the events subscription
                            // can update mThread while the dialog is open; if the viewer has lost
                            // their role the screen is left instead.
                            roleDialog.setClickListenerToDialogIcon(roleDialog.unBanLinear) {
                                if (!checkRole()) {
                                    changeUserRole(chatID, "member")
                                } else {
                                    popBackStack()
                                }
                                roleDialog.dialog?.dismiss()
                            }
                            roleDialog.setClickListenerToDialogIcon(roleDialog.closeIcon) {
                                roleDialog.dialog?.dismiss()
                            }
                            roleDialog.dialog?.dismiss()

                            // The row-to-role mapping is: make member to "member", make admin to
                            // "admin", remove to "none", ban to "banned"; unban also sets
                            // "member".
                            roleDialog.setClickListenerToDialogIcon(roleDialog.makeGroupMemberLinear) {
                                roleDialog.dialog?.dismiss()
                                if (!checkRole()) {
                                    changeUserRole(chatID, "member")
                                } else {
                                    popBackStack()
                                }
                            }

                            roleDialog.setClickListenerToDialogIcon(roleDialog.makeGroupAdminLinear) {
                                if (!checkRole()) {
                                    changeUserRole(chatID, "admin")
                                } else {
                                    popBackStack()
                                }
                                roleDialog.dialog?.dismiss()



                            }

                            // Setting "none" also takes the user off the list, since setThreadData
                            // drops entries whose role is "none".
                            roleDialog.setClickListenerToDialogIcon(roleDialog.removeLinear) {
                                if (!checkRole()) {
                                    changeUserRole(chatID, "none")
                                } else {
                                    popBackStack()
                                }
                                roleDialog.dialog?.dismiss()

                            }

                            // Passes userId, not chatID, to the report screen, with isFromContact
                            // false.
                            roleDialog.setClickListenerToDialogIcon(roleDialog.viewProfileLinear) {
                                if (!checkRole()) {
                                    val bundle = bundleOf(
                                        "userID" to userId,
                                        "isFromContact" to false
                                    )
                                    navigateWithBundle(R.id.reportFragment, bundle)
                                    FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_view_profile_click")} else {
                                    popBackStack()
                                }
                                roleDialog.dialog?.dismiss()
                            }

                            roleDialog.setClickListenerToDialogIcon(roleDialog.banLinear) {
                                if (!checkRole()) {
                                    changeUserRole(chatID, "banned")
                                } else {
                                    popBackStack()
                                }
                                roleDialog.dialog?.dismiss()
                            }
                            roleDialog.create().show()


                        }
                    }
                } else {
                    // Shown when isNetworkAvailable returns false.
                    val title = getString(R.string.label_network_error)
                    val message = getString(R.string.msg_network_error)
                    showSimpleAlert(title, message)
                }
            }
            onInternetChecked(true)
        } else {
            popBackStack()
        }
    }

    //ON ITEM CLICK
    override fun onListItemClick(obj: Any, view: View, position: Int) {
        // The cast throws if the adapter passes anything other than a Friend.
        val friend = obj as Friend
        if (friend.relation != null) {
            // setThreadData gives each participant it builds relation 2 or 5; any other value
            // makes the tap do nothing.
            if (friend.relation == 2 || friend.relation == 5) {
                if (!isNetworkAvailable(requireContext(), this)) {
                    val message = getString(R.string.msg_network_error)
                    showToast(message)
                    return
                }
                // Without a chat ID there is no thread to select, so an error toast is shown.
                if (friend.chatID != null) {
                    hideKeyboard(this)
                    val entityID = friend.chatID!!
                    // Selecting the thread by the friend's chat ID is what the threadLiveData
                    // observer's SUCCESS branch later answers.
                    viewModel.setSelectedThread(entityID)
                    FBAnalyticsHelper.logEvent(requireActivity(), "contact_chat_click")
                    } else {
                    val message = getString(R.string.msg_unknown_error)
                    showToast(message)}
            }
        }}

    //SET THREAD DATA
    fun setThreadData() {
        // With an empty mThreadId nothing is rebuilt and the adapter keeps its current data.
        if (mThreadId != "") {
            // Fetches the thread, or creates a local record for this ID if none is stored.
            mThread = ChatSDK.db().fetchOrCreateThreadWithEntityID(mThreadId)
            mFriendsList.clear()
            // Shows an empty list at once, before the loop refills mFriendsList.
            groupFriendsListAdapter.setAdapterData(mFriendsList, isFromViewAll = true)
            mThread?.users?.forEach {
                // Each user is wrapped in its own try, so one bad entry is skipped; for example, a
                // non-numeric user_id makes toLong throw and only that participant is left out.
                try {
                    val tempFriend = Friend()
                    it?.metaStringForKey("last_name")?.let { lastName -> tempFriend.lastName = lastName }
                    it?.metaStringForKey("first_name")?.let { firstName -> tempFriend.firstName = firstName }
                    it?.metaStringForKey("is_lastname_private")?.let { lastNameP -> tempFriend.isLastNamePrivate = lastNameP }
                    tempFriend.name = it.name
                    tempFriend.imageName = it.avatarURL ?: ""
                    it.metaStringForKey("user_id")?.let { userID -> tempFriend.userID = userID.toLong() }
                    tempFriend.chatID = it.entityID ?: ""
                    tempFriend.emailAddress = it.email ?: ""
                    val friend = viewModel.isFriend(tempFriend.chatID!!)
                    // The logged-in user always gets 2; for example, a participant who is not a
                    // friend gets 5, and a friend gets 2.
                    if (tempFriend.chatID == viewModel.loggedUser.chatID) {
                        tempFriend.relation = 2
                    } else
                        tempFriend.relation = if (friend) 2 else 5
                    // Missing metadata defaults to "false" for is_deleted and "" for screen_name.
                    tempFriend.isDeletedUser = it.metaStringForKey("is_deleted") ?: "false"
                    tempFriend.scName = it.metaStringForKey("screen_name")?:""
                    // A missing language key becomes the string "null" through toString before it
                    // is looked up.
                    val userPrimaryLanguage = it.metaStringForKey("primary_language").toString()
                    tempFriend.primaryLanguage = Utils.getLanguageMapWithCode(requireActivity(), userPrimaryLanguage).displayName
                    val role: String = ChatSDK.thread().roleForUserInGroup(mThread, it)
                    // isSelected holds the user's role string, and the filters below read it.
                    tempFriend.isSelected = role
                    // Only admin and owner get a label; other roles leave screenName unset.
                    if (role.lowercase(Locale.getDefault()) == "admin")
                        tempFriend.screenName = getString(R.string.group_admin_text)
                    else if (role.lowercase(Locale.getDefault()) == "owner")
                        tempFriend.screenName = getString(R.string.OG_ADMIN)
                    mFriendsList.add(tempFriend)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The creator is listed as owner even when not among the thread users
            if (mFriendsList.all { friend -> friend.chatID != mThread?.creator?.entityID }) {
                // Builds the entry from the creator user and labels it owner, with the creator's
                // language name.
                Utils.getFriendFromChatSDKUser(mThread?.creator).apply {
                    isSelected = "owner"
                    screenName = getString(R.string.OG_ADMIN)
                    val userPrimaryLanguage2 = mThread?.creator?.metaStringForKey("primary_language").toString()
                    primaryLanguage = Utils.getLanguageMapWithCode(requireActivity(), userPrimaryLanguage2).displayName
                    mFriendsList.add(this)
                }
            }
            // Both branches sort by screenName in descending order (null labels sort last) and
            // drop "none" roles; set-admin mode also drops the logged-in user and passes addAdmin
            // to the adapter.
            if (msFromSetAdmin) {
                mFriendsList.sortedByDescending { it.screenName }
                    .filter {
                        it.isSelected != "none" && it.chatID != viewModel.loggedUser.chatID
                    }
                    .let { groupFriendsListAdapter.setAdapterData(it.toMutableList(), isFromViewAll = true, addAdmin = true) }
            } else {
                mFriendsList.sortedByDescending { it.screenName }
                    .filter {
                        it.isSelected != "none"
                    }
                    .let { groupFriendsListAdapter.setAdapterData(it.toMutableList(), isFromViewAll = true) }
            }
        }
    }

}
