/*
 * Shows a bottom sheet with a group chat's name, image and member strip, and lets the current user
 * either join the group or open it when already in it. The target thread's entity ID comes from
 * the invite message's translated-text JSON or, when that is absent, from the thread details given
 * to newInstance, which are held in companion fields rather than fragment arguments. setUpViews
 * starts the work: getThread loads the thread through the chat SDK while the view model loads the
 * member IDs. LiveData observers and the SDK event stream then fill the member list and set the
 * button label. After a join, joinedSuccess notifies the callback at most once and closes the
 * sheet.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.JoinGroupBottomsheetLayoutBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.utils.setTranslatedTitle
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.group.GroupSelectedListAdapter
import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import com.syvodor.cabo.view.home.scan.ScanClickListener
import com.syvodor.cabo.view.home.scan.ScanFragmentObserver
import com.syvodor.cabo.view.home.scan.ScanFragmentProfileObserver
import com.syvodor.cabo.view.home.scan.ScanFragmentStateObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

/**
 * Also acts as the list click listener for the member adapter, but ignores clicks.
 */
class ViewGroupBottomSheet : BottomSheetDialogFragment(), OnListItemClickListener {
    val viewModel: ChatListViewModel by activityViewModels()
    var binding: JoinGroupBottomsheetLayoutBinding? = null
    /**
     * Parsed from the invite message in setUpViews; when it is null, every lookup falls back to
     * the companion's mThreadDetails.
     */
    var mMessage: ThreadDetails? = null
    private var groupSelectedListAdapter: GroupSelectedListAdapter? = null
    /**
     * Becomes true once the asynchronous database fetch in getThread has delivered the thread. It
     * gates the button label in setJoinOrMessage and stops getThread from running twice. The
     * user-list observer sets it back to false.
     */
    private var isCalledThreadDetails = false
    /**
     * The thread model. getThread first sets it from the wrapper, and the meta stream and the
     * database fetch replace it later. It is null before the first load and after detach.
     */
    var mThread: Thread? = null
    var isCalled = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Ensures joinedSuccess navigates only once per sheet, even when both the SDK event and the
     * button path report success.
     */
    private var mNavigateCalled = false
    /**
     * Stored by setCallBack and passed unchanged to viewModel.addUsers on join.
     */
    private var isFromJoin = false
    /**
     * Collects one Friend per loaded member. Its size is compared with the ID list to decide when
     * the adapter can be filled.
     */
    var mFriendsList: MutableList<Friend>? = ArrayList()
    private var callback: ViewGroupBottomSheetInterface? = null
    /**
     * Holds every subscription the sheet starts, so that onDestroy can end them together.
     */
    val disposable: DisposableMap = DisposableMap()

    /**
     * These fields are shared by every instance of the sheet. Each newInstance call overwrites
     * them, so a sheet reads whatever the latest call stored.
     */
    companion object {
        var messageDetails: Message? = null
        var mThreadDetails: ThreadDetails? = null
        var mDeepLink: String? = null
        var isFromSearch: Boolean = false
        private var userListSize: Int? = null
        fun newInstance(
                message: Message?, mThreadDetails: ThreadDetails, mDeepLink: String, isSearch: Boolean, userListSize: Int? = null
        ): ViewGroupBottomSheet {
            // messageDetails may be null. setUpViews then parses the string "null", Gson returns
            // null for it, and mMessage stays null.
            this.messageDetails = message
            this.mThreadDetails = mThreadDetails
            this.mDeepLink = mDeepLink
            this.isFromSearch = isSearch
            // A non-null size stops the join button from deleting a group that is flagged deleted
            // and has no local users.
            this.userListSize = userListSize
            return ViewGroupBottomSheet()
        }

        // The search screens open the sheet from thread details alone, without an invite message.
        fun newInstance(
                mThreadDetails: ThreadDetails, mDeepLink: String, isSearch: Boolean, userListSize: Int? = null
        ): ViewGroupBottomSheet = newInstance(null, mThreadDetails, mDeepLink, isSearch, userListSize)
    }

    override fun onListItemClick(obj: Any, view: View, position: Int) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.join_group_bottomsheet_layout,
                        container,
                        false
                )
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is dropped so that no late navigation result reaches the host after
        // destruction.
        callback = null
        mThread = null
        groupSelectedListAdapter = null
        // Every subscription in the map ends when the sheet is destroyed, including the event
        // stream started in onViewCreated.
        disposable.dispose()
        // Detaches the adapter from the RecyclerView so the view no longer refers to it.
        binding?.selectedGroupContactRecyclerview?.adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
        mThread = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setUpViews wires the join button, which logs analytics events through
        // it.
        firebaseAnalytics = Firebase.analytics
        if (isAdded) {
            setUpViews()
            // The thread ID filter below reads mMessage, so setUpViews has to run first. Otherwise
            // only mThreadDetails would be used for the match.
            disposable.add(
                    ChatSDK.events().sourceOnMain()
                            .filter(
                                    NetworkEvent.filterType(
                                            EventType.ThreadDetailsUpdated,
                                            EventType.ThreadUsersUpdated,
                                            EventType.ThreadUserRoleUpdated,
                                            EventType.ThreadUserAdded,
                                            EventType.ThreadUserRemoved,
                                            EventType.ThreadAdded
                                    )
                            )
                            .filter(NetworkEvent.filterThreadEntityID(mMessage?.entityID ?: mThreadDetails?.entityID))
                            .subscribe { networkEvent ->
                                if (isAdded) {
                                    // If the adapter has been cleared, the views and observers are
                                    // rebuilt before the event is handled.
                                    if (groupSelectedListAdapter == null) {
                                        setUpViews()
                                    }
                                    // A user-added event, or a role change on the loaded thread,
                                    // counts as a completed join only when the event's message was
                                    // sent by the current user. In that case the sheet navigates,
                                    // with the toast allowed.
                                    if (
                                            networkEvent.type == EventType.ThreadUserAdded ||
                                            (networkEvent.type == EventType.ThreadUserRoleUpdated && mThread?.entityID == networkEvent.thread.entityID)
                                    ) {
                                        if (networkEvent.message != null && networkEvent.message.sender != null && networkEvent.message.sender.isMe) {
                                            joinedSuccess(true)
                                        }
                                    }
                                }
                            }
            )
        }
    }

    /**
     * Removes the thread's known users from the remote thread and then deletes it. Errors are only
     * printed. The toast and dismiss run at once, without waiting for the removal or deletion to
     * finish.
     */
    fun deleteAndRemove(thread: ThreadWrapper) {
        thread.removeUsers(mThread?.users)
                .andThen(thread.deleteThread())
                .subscribe({}, { it.printStackTrace() })
        Toast.makeText(requireActivity(), context?.getString(R.string.thread_leaved), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * Starts loading the thread and returns the current mThread. When the details have already
     * loaded, or the fragment is detached, it dismisses the sheet and returns null. The addFriend
     * and group-type callers therefore check isCalledThreadDetails first. With no network it shows
     * an alert and dismisses. All loading happens only while mThread is still null.
     */
    private fun getThread(): Thread? {
        if (!isCalledThreadDetails && isAdded && activity != null) {
            if (requireActivity()
                            .isNetworkAvailable(this)
            ) {
                try {

                        if (mThread == null) {
                            // Shows the group name from the invite right away as a placeholder,
                            // until the SDK thread supplies its own name.
                            binding?.textViewName?.text = mMessage?.groupName ?: ""
                            binding?.progressbarMember?.visibility = View.VISIBLE
                            val threadWrapper = ThreadWrapper(mMessage?.entityID ?: mThreadDetails?.entityID)
                            // Creator, group type and member ids arrive through mGroupType and
                            // userListLiveData.
                            viewModel.getThreadUsers(mMessage?.entityID ?: mThreadDetails?.entityID)
                            // The wrapper's model is taken as mThread at once, so the deleted
                            // check below and the returned value have a thread before any async
                            // result arrives.
                            mThread = threadWrapper.model
                            binding?.progressbar?.visibility = View.VISIBLE
                            // The wrapper's meta listener is switched off before it is switched on
                            // again.
                            threadWrapper.metaOff()
                            disposable.add(
                                    threadWrapper.metaOn()
                                            .subscribeOn(RX.io())
                                            .observeOn(RX.main())
                                            .doOnError {
                                                binding?.progressbarMember?.visibility = View.GONE
                                            }
                                            .doOnComplete {
                                                println(">>complete")
                                                binding?.progressbarMember?.visibility = View.GONE
                                            }
                                            .subscribe {
                                                // Each meta update reloads the thread from the local
                                                // database by entity ID and refreshes the title with
                                                // its translated form.
                                                mThread = ChatSDK.db().fetchOrCreateEntityWithEntityID(
                                                        Thread::class.java,
                                                        mMessage?.entityID ?: mThreadDetails?.entityID
                                                )
                                                if (mThread != null) {
                                                    binding?.textViewName?.text = mThread?.name
                                                    binding?.textViewName?.let { setTranslatedTitle(it, mThread) }
                                                }
                                            })
                            // Asks whether the group is still enabled. Here a result of exactly
                            // "true" removes and deletes the thread. Any other value, including an
                            // empty string, does nothing.
                            if (mThread != null && mThread?.isDeleted != true) {
                                val c = viewModel.isGroupStillEnabled(threadWrapper)
                                disposable.add(
                                        c.subscribeOn(RX.io())
                                                .observeOn(RX.main())
                                                .flatMapCompletable {
                                                    if (
                                                            it != null
                                                            &&
                                                            it.isNotEmpty()
                                                            &&
                                                            it == "true"
                                                    ) {
                                                        deleteAndRemove(threadWrapper)
                                                    }
                                                    Completable.complete()
                                                }
                                                .subscribeOn(Schedulers.io())
                                                .subscribe()
                                )
                            }
                            // Only this fetch marks the details as loaded. setJoinOrMessage
                            // therefore cannot set the button label before this success.
                            disposable.add(
                                    ChatSDK.db().fetchOrCreateEntityWithEntityIDAsync(
                                            Thread::class.java,
                                            mMessage?.entityID ?: mThreadDetails?.entityID
                                    )
                                            .observeOn(RX.main())
                                            .doOnError {
                                                binding?.progressbarMember?.visibility = View.GONE
                                            }
                                            .doOnSubscribe {
                                                binding?.progressbarMember?.visibility = View.VISIBLE
                                            }
                                            .doOnSuccess { thread ->
                                                binding?.progressbarMember?.visibility = View.GONE
                                                mThread = thread
                                                binding?.textViewName?.text = mThread?.name
                                                binding?.textViewName?.let { setTranslatedTitle(it, mThread) }
                                                isCalledThreadDetails = true
                                                setJoinOrMessage()
                                            }
                                            .subscribe()
                            )

                        }

                } catch (exc: Exception) {
                    // Any exception during setup is only printed, and the sheet stays open.
                    exc.printStackTrace()
                }
            } else {
                // The label string becomes the dialog title and the message string becomes its
                // body.
                showSimpleAlert(
                        getString(R.string.label_network_error),
                        getString(R.string.msg_network_error)
                )
                dismiss()
            }
        } else {
            dismiss()
            return null
        }
        return mThread
    }

    fun joinedSuccess(showSnackBar: Boolean) {
        // The flag is set before subscribing, so a second call made while the thread is still
        // connecting is ignored.
        if (!mNavigateCalled) {
            mNavigateCalled = true
            // Navigation runs whether connecting to the thread succeeds or fails. A failure does
            // not leave the sheet open.
            disposable.add(
                    ThreadWrapper(mThread).on()
                            .observeOn(RX.main())
                            .doOnError { navigateTo(showSnackBar) }
                            .subscribe {
                                navigateTo(showSnackBar)
                            }
            )
        }
    }

    private fun navigateTo(showSnackBar: Boolean) {
        // Adds the current user locally and grants the member permission before the role is read
        // back. This way the role check below sees the new membership.
        mThread?.addUsers(ChatSDK.currentUser())
        mThread?.setPermission(ChatSDK.currentUser(), "member", true, false)
        var role = ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser())
        // A missing role is treated as "none". For example, after a join through the event path
        // (showSnackBar true) with role "member", the leave hint toast is shown. A join through
        // the message button passes false and shows no toast.
        if (role == null) {
            role = "none"
        }
        if (role == "member" && showSnackBar) {
            Toast.makeText(requireActivity(), getString(R.string.able_to_leave), Toast.LENGTH_SHORT).show()
        }
        // The host receives the entity ID that was used for the lookup, and the sheet then closes.
        callback?.callbackMethodViewGroup(
                mMessage?.entityID ?: mThreadDetails?.entityID
        )
        dismiss()
    }

    // Adds a loaded group member to the list and fills the adapter once all members have arrived
    private fun addFriend(mValue: String, list: List<*>, user: User) {
        val friend = Friend()
        val firstName = user.metaStringForKey("first_name") ?: ""
        // When the user has no first_name meta, the name is replaced by the one the SDK currently
        // holds for that entity ID.
        if (firstName == "") {
            user.name = ChatSDK.core().getUserNowForEntityID(mValue).name
        }
        friend.firstName = user.name ?: firstName
        friend.imageName = user.avatarURL ?: ""
        friend.userID = user.id ?: 0L
        friend.chatID = user.entityID
        if (mThread != null) {
            // isSelected carries the member's role string in this thread, not a selection state.
            // The creator is forced to "owner" below, whatever role was stored.
            friend.isSelected = ChatSDK.thread().roleForUserInGroup(mThread, user)
        } else if (!isCalledThreadDetails) {
            getThread()
        }
        if (viewModel.mCreatorId == friend.chatID) {
            friend.isSelected = "owner"
        }
        mFriendsList?.add(friend)
        // The adapter is filled only when the count of loaded friends reaches the ID count. For
        // example, with three IDs, the third arrival triggers setAdapterData. If one lookup fails,
        // the count never matches and the strip stays unfilled.
        if (list.size == mFriendsList?.size) {
            binding?.progressbarMember?.visibility = View.GONE
            setAdapterData()
        }
    }

    private fun setAdapterData() {
        // The adapter's loggedUser is built from the creator of the invite message's thread.
        // Without that creator it keeps default values.
        val loggedUser = com.syvodor.cabo.data.entities.User()
        val creator = messageDetails?.thread?.creator
        if (creator != null) {
            val firstName =
                    creator.metaStringForKey(
                            "first_name"
                    ) ?: ""
            loggedUser.firstName = creator.name ?: firstName
            loggedUser.imageName =
                    creator.avatarURL ?: ""
            loggedUser.userID = creator.id.toString()
            loggedUser.chatID = creator.entityID
        }
        groupSelectedListAdapter?.let {
            it.loggedUser = loggedUser
            it.isFrom = "groupDetails"
        }
        // Members without a role are hidden; the rest are shown in reverse role order
        val sortedList = mFriendsList.orEmpty().toList()
                .filter { it.isSelected != "none" }
                .sortedBy { it.isSelected ?: "" }
        groupSelectedListAdapter?.setAdapterData(sortedList.asReversed())
        groupSelectedListAdapter?.notifyDataSetChanged()
    }

    private fun setUpViews() {
        val arrayList = ArrayList<Friend>()
        // The adapter starts empty. setAdapterData supplies the members once all of them have
        // loaded.
        groupSelectedListAdapter = GroupSelectedListAdapter(arrayList, this)
        binding?.selectedGroupContactRecyclerview?.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding?.selectedGroupContactRecyclerview?.adapter = groupSelectedListAdapter
        val gson = Gson()
        // A null messageDetails produces "null" here, which leaves mMessage null and moves every
        // later lookup to mThreadDetails.
        mMessage = gson.fromJson(
                messageDetails?.valueForKey("translated-text").toString(),
                ThreadDetails::class.java
        )
        viewModel.getCurrentUser()
        // On the first run this starts the async loads and returns the wrapper's model. That model
        // already gives the title a thread to translate.
        val thread = getThread()
        binding?.textViewName?.let { setTranslatedTitle(it, thread) }
        binding?.messageData = messageDetails
        binding?.mThreadImage = mMessage?.groupImage ?: mThreadDetails?.groupImage
        binding?.progressbar?.visibility = View.VISIBLE
        binding?.joinGroup?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val thread =
                        ThreadWrapper(mMessage?.entityID ?: mThreadDetails?.entityID)
                // The current button label decides the path. "Join group" adds the user; any other
                // label opens the group after checking that it is still enabled.
                if (binding?.joinGroup?.text == getString(R.string.join_group)) {
                    // A group flagged deleted, either on the model or by its isdeleted meta value,
                    // is removed instead of joined. This happens only when no member count was
                    // passed in and no users are known locally.
                    if (
                            mThread?.isDeleted == true
                            ||
                            (
                                    mThread?.metaValueForKey("isdeleted")?.toString() == "true"
                                    )
                    ) {
                        if (
                                userListSize == null
                                &&
                                (
                                        mThread?.users.isNullOrEmpty()
                                        )
                        ) {
                            deleteAndRemove(thread)
                            return
                        }
                    }
                    if (
                            requireActivity().isNetworkAvailable(this@ViewGroupBottomSheet)
                    ) {
                        // Analytics records the join as public or private according to the thread
                        // type.
                        val isPublic = mThread?.type == ThreadType.PublicGroup
                        if (isPublic) {
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                                param(
                                        FirebaseAnalytics.Param.SCREEN_NAME,
                                        "public_group_joined"
                                )
                            }
                        } else {
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                                param(
                                        FirebaseAnalytics.Param.SCREEN_NAME,
                                        "private_group_joined"
                                )
                            }
                        }
                        // Nothing happens while the thread has not been created yet. A click made
                        // before getThread has run is therefore ignored.
                        if (mThread != null) {
                            // Shown while joining; the add-user result hides it again (HideProgressRunnable).
                            binding?.progressbar?.post {
                                binding?.progressbar?.visibility = View.VISIBLE
                            }
                            // Gives a nameless thread the group name from the invite or from the
                            // thread details before the user is added.
                            if (mThread?.name.isNullOrEmpty()) {
                                mThread?.name = mMessage?.groupName ?: mThreadDetails?.groupName
                            }
                            val userArray = ArrayList<User>()
                            userArray.add(ChatSDK.currentUser())
                            val isOwner =
                                    mThread?.creator != null &&
                                            mThread != null &&
                                            ChatSDK.thread()
                                                    .roleForUserInGroup(
                                                            mThread,
                                                            mThread?.creator
                                                    ) == "owner"
                            // Both branches pass the same arguments. The entity ID must be present
                            // in mMessage or in mThreadDetails, otherwise the non-null assertion
                            // throws.
                            if (isOwner) {
                                viewModel.addUsers(
                                        mThread,
                                        userArray,
                                        isFromJoin,
                                        false,
                                        mMessage?.entityID
                                                ?: mThreadDetails?.entityID!!,
                                        false,
                                )
                            } else {
                                viewModel.addUsers(
                                        mThread,
                                        userArray,
                                        isFromJoin,
                                        false,
                                        mMessage?.entityID
                                                ?: mThreadDetails?.entityID!!,
                                        false,
                                )
                            }
                            // After a join attempt on a private group, the invite deep link is
                            // expired whenever it is not empty.
                            if (mThread?.type == ThreadType.PrivateGroup && mDeepLink != "") {
                                viewModel.expireDeepLink(mDeepLink)
                            }
                        }
                    } else {
                        showSimpleAlert(
                                getString(R.string.label_network_error),
                                getString(R.string.msg_network_error)
                        )
                    }
                } else {
                    // When the isdeleted meta value is "true", the group is deleted if it has no
                    // users left or if its creator is no longer among them.
                    if (mThread?.metaValueForKey("isdeleted")?.toString() == "true") {
                        if (
                                mThread?.users.isNullOrEmpty()
                                ||
                                mThread?.users?.firstOrNull {
                                    it.entityID == mThread?.creator?.entityID
                                } == null
                        ) {
                            deleteAndRemove(thread)
                            return
                        }
                    }
                    disposable.add(
                            viewModel
                                    .isGroupStillEnabled(thread)
                                    .subscribeOn(RX.io())
                                    .observeOn(RX.main())
                                    .flatMapCompletable {
                                        // Here a non-empty result other than "true" opens the
                                        // group without a toast. "true", an empty string or null
                                        // removes and deletes it instead.
                                        if (
                                                it != null
                                                &&
                                                it.isNotEmpty()
                                                &&
                                                it != "true"
                                        ) {
                                            joinedSuccess(false)
                                        } else {
                                            deleteAndRemove(thread)
                                        }
                                        Completable.complete()
                                    }
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                    )
                }
            }
        })
        // The cancel button's click handling is delegated to ScanClickListener with mode 2.
        binding?.cancelAction?.setOnClickListener(ScanClickListener(this, 2))
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        viewModel.userListLiveData.observe(viewLifecycleOwner) { list ->
            // ScanFragmentObserver posts null once it has handled a list.
            if (list == null) return@observe
            // A new member list resets the load flags and the friend list. addFriend and the
            // group-type observer can then call getThread again if no thread is loaded.
            isCalledThreadDetails = false
            isCalled = false
            mFriendsList?.clear()
            binding?.progressbarMember?.visibility = View.GONE
            // Users are fetched one by one. Each result arrives on the main thread, so addFriend's
            // count check never races with another arrival.
            list.forEach { mValue ->
                disposable.add(
                        ChatSDK.core().getUserForEntityID(mValue)
                                .observeOn(RX.main())
                                .subscribe(
                                        { user -> addFriend(mValue, list, user) },
                                        { println(">>>" + it.message) }
                                )
                )
            }
            // Participant count, join or message label, and the invite-link check.
            ScanFragmentObserver(this, 2).onChanged(list)
        }
        // The link validity and the add-user responses are handled by the shared scan observers,
        // with the mode values shown.
        viewModel.mIsValidLink.observe(viewLifecycleOwner, ScanFragmentStateObserver(this, 2))
        viewModel.mAddUserToGroupResponse.observe(viewLifecycleOwner, ScanFragmentProfileObserver(this, 1))
        // When the group type arrives, member roles are computed again from the loaded thread, and
        // the creator is marked as owner. Both branches do the same work after a post to the
        // member RecyclerView, and only while the sheet is still attached.
        viewModel.mGroupType.observe(this, {
            if (it == "1") {
                binding?.selectedGroupContactRecyclerview?.post {
                    if (isAdded) {
                        mFriendsList?.forEach { it1 ->
                            if (mThread != null) {
                                it1.isSelected = ChatSDK.thread()
                                        .roleForUserInGroup(mThread, ChatSDK.core().getUserNowForEntityID(it1.chatID))
                            } else if (!isCalledThreadDetails) {
                                getThread()
                            }
                            if (viewModel.mCreatorId == it1.chatID) {
                                it1.isSelected = "owner"
                            }
                        }
                        setAdapterData()
                    }
                }
            } else {
                binding?.selectedGroupContactRecyclerview?.post {
                    if (isAdded) {
                        mFriendsList?.forEach {
                            if (mThread != null) {
                                it.isSelected = ChatSDK.thread()
                                        .roleForUserInGroup(mThread, ChatSDK.core().getUserNowForEntityID(it.chatID))
                            } else if (!isCalledThreadDetails) {
                                getThread()
                            }
                            if (viewModel.mCreatorId == it.chatID) {
                                it.isSelected = "owner"
                            }
                        }
                        setAdapterData()
                    }
                }
            }
        })
    }

    // Shows the join (or message) button once the member list is handled.
    fun showJoinGroup() {
        // The button becomes visible before its label is set. setJoinOrMessage changes the label
        // only after the thread details have loaded.
        binding?.joinGroup?.visibility = View.VISIBLE
        setJoinOrMessage()
    }

    fun setJoinOrMessage() {
        // Until the database fetch in getThread succeeds, the label is left as it is.
        if (isCalledThreadDetails && mThread != null) {
            val role = ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser()) ?: "none"
            when (role) {
                "banned" -> {
                    binding?.joinGroup?.text = getString(R.string.message)
                }
                "member", "admin", "owner" -> {
                    binding?.joinGroup?.text = getString(R.string.message)
                }
                else -> {
                    binding?.joinGroup?.text = getString(R.string.join_group)
                }
            }
        }
    }

    private fun showSimpleAlert(message: String, mTitle: String) {
        val mActivity = requireActivity()
        // The first argument becomes the dialog title and the second becomes its body. The dialog
        // can be cancelled and has a single OK button that closes it.
        val builder = AlertDialog.Builder(mActivity, R.style.AlertDialogCustom)
        builder.apply {
            setCancelable(true)
            setTitle(message)
            setMessage(mTitle)
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog?.dismiss()
            }
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Implemented by the host to learn which thread the user joined or opened. It receives the
     * same entity ID the sheet loaded.
     */
    interface ViewGroupBottomSheetInterface {
        fun callbackMethodViewGroup(threadId: String?)
    }

    /**
     * Should be called before the user acts on the sheet, because navigation only notifies a
     * callback that is already set. isJoin is forwarded to addUsers as it is.
     */
    fun setCallBack(
            callback: ViewGroupBottomSheetInterface,
            isJoin: Boolean,
    ) {
        this.callback = callback
        isFromJoin = isJoin
    }

}
