/*
 * Builds one flat list, mSearchGlobalData, made of section header rows (reported messages, my
 * groups, public groups), each followed by its item rows, and hands snapshots of it to
 * AllSearchChatsAdapter through setEmptyAndData. Sections are found by getTitlePos, which looks up
 * a header by its name. Expanding or collapsing a header inserts or removes the rows held in that
 * section's own list, and the count fields record how many rows each section put in so the same
 * number can be taken out later. Data comes from view-model LiveData, ChatSDK network events and
 * io-thread database reads that are observed on the main thread. The public section is only added
 * once isMyGroupAdded and isReportedAdded are both set, so reported messages and my groups load
 * first.
 */
package com.syvodor.cabo.view.home.chat.group

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.databinding.FragmentGroupChatsSearchBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.ThreadModel
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

@AndroidEntryPoint
class ChatSearchFragment :
    Hilt_ChatSearchFragment(R.layout.fragment_group_chats_search, false),
    OnListItemClickListener, ViewGroupBottomSheet.ViewGroupBottomSheetInterface,
    AddGroupBottomSheet.AddGroupBottomSheetInterface {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call.
     */
    var binding: FragmentGroupChatsSearchBinding? = null
    /**
     * Per-section toggle flags flipped on every header click. A true flag makes the next click
     * expand the section; since they start false, the first click on a header runs the collapse
     * branch.
     */
    var reportGroupClicked: Boolean = false
    var publicGroupsClicked: Boolean = false
    var myGroupClicked: Boolean = false

    /**
     * Number of rows currently shown under each header; clearData removes exactly this many rows
     * after the header when a section collapses.
     */
    var publicGroupCount: Int = 0
    var reportedMessageCount: Int = 0
    var myGroupsCount: Int = 0

    /**
     * Rows inserted by the latest rebuild of each section. The rebuild functions clear this many
     * rows before inserting new ones, so a wrong value removes rows from the next section.
     */
    var initialPublicGroupCount: Int = 0
    var initialMyGroupCount: Int = 0
    var initialReportedMessageCount = 0

    /**
     * isMyGroupAdded and isReportedAdded gate the public section in setPublicAndPrivate;
     * isPublicGroupAdded stops further addPublicList work; listenersAdded keeps the ChatSDK event
     * subscriptions to one set per view.
     */
    var isMyGroupAdded = false
    var isPublicGroupAdded = false
    var isReportedAdded = false
    var listenersAdded: Boolean = false

    lateinit var allChatsAdapter: AllSearchChatsAdapter

    /**
     * Backing list for the adapter. Header rows are recognised by their name and carry type -1.
     */
    val mSearchGlobalData = ArrayList<ThreadModel>()

    /**
     * myGroupListInitial is a copy taken at the end of updateMyGroupList; updateLastMessage uses
     * its size as the length of the my-group section.
     */
    var myGroupListInitial: MutableList<ThreadModel> = mutableListOf()
    var myGroupList: MutableList<ThreadModel> = mutableListOf()

    val publicGroupListInitial = ArrayList<ThreadModel>()
    val publicGroupList = ArrayList<ThreadModel>()

    var reportedMessageList: MutableList<ThreadModel> = mutableListOf()
    var reportedMessageListInitial: MutableList<ThreadModel> = mutableListOf()

    /**
     * Public group results copied from the view model's searchList in onStart; a group is removed
     * from it once it is joined through callbackMethodViewGroup.
     */
    val publicGroupListObserve = ArrayList<ThreadModel>()
    val reportedMessageListDBFormat = ArrayList<com.syvodor.cabo.data.entities.ThreadDetailsReport?>()

    var isKeyboardVisible = false
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * disposableList holds database reads and is disposed in onStop; disposableListEvent holds
     * event subscriptions and is disposed in onDestroyView.
     */
    val disposableList = DisposableMap()
    val disposableListEvent = DisposableMap()

    override fun getViewModelClass(): ViewModel {
        return viewModelChatList
    }

    /**
     * Page size threshold: once the observed public list holds at least 15 entries,
     * isPublicGroupAdded is set and later addPublicList calls do nothing. With 12 entries the flag
     * stays false and the section can be rebuilt again.
     */
    val pageMin = 15
    /**
     * Called back by ViewGroupBottomSheet after a public group is joined. It drops the group from
     * the public results, makes sure a row for it exists and rebuilds my groups (needUpdate true),
     * then opens the group with the joined flag set.
     */
    override fun callbackMethodViewGroup(threadId: String?) {
        publicGroupListObserve.removeAll { it.entityID == threadId }
        val thread = ChatSDK.db().fetchOrCreateThreadWithEntityID(threadId)
        checkContainsAndAdd(thread, true)
        navigateToGroup(thread, fromJoinFromPublic = true)
    }

    /**
     * Dispatches on marker strings passed back by AddGroupBottomSheet; any other value opens the
     * group details sheet. The add-user response is reset to null before navigating.
     */
    override fun callbackMethod(memberId: String) {
        viewModelChatList.mAddUserToGroupResponse.postValue(null)
        if (memberId == "fromInvite") {
            navigate(R.id.action_navigation_search_chat_group_list_to_inviteGroupBottomSheet)
        } else {
            if (memberId == "fromSendChat") {
                navigateWithoutBackStack(
                    R.id.action_navigation_search_chat_group_list_to_sendMessageBottomSheetFragment,
                    bundleOf("fromSendChatNonCabo" to false)
                )
            } else if (memberId == "fromSendChatNonCabo") {
                navigateWithBundle(
                    R.id.action_navigation_search_chat_group_list_to_inviteNonCaboMainScreen,
                    bundleOf("fromSendChatNonCabo" to true)
                )
            } else {
                navigate(R.id.action_chatSearchFragment_to_viewGroupBottomSheet)
            }
        }
    }

    /**
     * Makes sure a my-group header exists and then rebuilds its rows from the given threads. A
     * null or empty list skips that step but still reaches the public-section check below.
     */
    fun setPublicAndPrivate(list: List<Thread>?) {
        if (!list.isNullOrEmpty()) {
            // The name is the key that getTitlePos and onListItemClick match on, and type -1 marks
            // the row as a header. The id is the current time in milliseconds truncated to Int.
            val myGroup = ThreadModel(
                "",
                -1,
                "my_group_title",
                "1",
                false,
                null,
                "",
                id = System.currentTimeMillis().toInt()
            )

            when {
                mSearchGlobalData.any { it.name == "my_group_title" } -> {
                    updateMyGroupList(list)
                }

                // The new header goes right after the reported section. With the reported header
                // at 0 and 3 reported rows shown (reportGroupClicked false), it is inserted at 0 +
                // 3 + 1 = 4; with that section collapsed, it is inserted at 1.
                mSearchGlobalData.any { it.name == "report_group_title" } -> {
                    getTitlePos("report_group_title").apply {
                        if (this != -1) {
                            mSearchGlobalData.add(
                                this + (if (reportGroupClicked) 0 else reportedMessageCount) + 1,
                                myGroup
                            )
                        }
                    }
                    updateMyGroupList(list)
                }

                else -> {
                    // No reported section exists, so my groups go to the top.
                    mSearchGlobalData.add(0, myGroup)
                    updateMyGroupList(list)
                }
            }

            if (publicGroupListObserve.isNotEmpty() && isMyGroupAdded && isReportedAdded) {
                addPublicList()

                if (publicGroupListObserve.size >= pageMin) {
                    isPublicGroupAdded = true
                }
            }
        }
        // Also runs for a null or empty thread list, so the public section can appear when the
        // user has no groups.
        if (publicGroupListObserve.isNotEmpty() && isMyGroupAdded && isReportedAdded) {
            addPublicList()

            if (publicGroupListObserve.size >= pageMin) {
                isPublicGroupAdded = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_chats_search, container, false)
        return binding?.root
    }

    /**
     * Removes the LiveData observers added in onViewCreated and setMessageList, disposes the event
     * subscriptions and resets listenersAdded, so the next onViewCreated subscribes again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModelChatList.reportedMessageHoldLiveData?.removeObservers(viewLifecycleOwner)
        viewModelChatList.searchThreadListGlobal.removeObservers(viewLifecycleOwner)
        viewModelChatList.threadSingleLiveEvent.removeObservers(viewLifecycleOwner)
        viewModelChatList.needToRefresh.removeObservers(viewLifecycleOwner)
        viewModelChatList.needToRefreshMyGroup.removeObservers(viewLifecycleOwner)
        // The keyboard watch sits on the window's observer, which outlives this view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        disposableListEvent.dispose()
        listenersAdded = false
        binding = null
    }

    /**
     * Branches are tried in order: search result rows first, then a non-header row at position 0,
     * then the three headers by name, and anything else falls through to the close-search case.
     */
    override fun onListItemClick(item: Any, v: View, position: Int) {
        val threadModel: ThreadModel = item as ThreadModel

        // A reported search row opens the pinned-message screen at that reported message. Other
        // search rows show the group details sheet with this fragment as its callback, which leads
        // back to callbackMethodViewGroup on join.
        if (threadModel.isSearch) {
            if (threadModel.isReported) {
                // reported message
                val chatThreadDetails =
                    ChatSDK.db().fetchOrCreateThreadWithEntityID(threadModel.entityID)
                navigateToGroup(chatThreadDetails, fromReportedList = true, entityFromReportedList = threadModel.reportedMessageId)
            } else {
                // public group details
                ViewGroupBottomSheet.messageDetails.apply {
                    val threadDetails = ThreadDetails(
                        threadModel.entityID ?: "",
                        threadModel.name ?: "",
                        threadModel.imageUrl ?: "",
                        threadModel.titleTranslationList ?: ""
                    )
                    val newInstance = ViewGroupBottomSheet.newInstance(threadDetails, "", true, threadModel.membersCount ?: 0)
                    newInstance.setCallBack(this@ChatSearchFragment, false)
                    newInstance.show(parentFragmentManager, newInstance.tag)
                }
            }
        } else if (position == 0 &&
            threadModel.name != "report_group_title" && threadModel.name != "my_group_title" && threadModel.name != "public_group_title"){
            //my group list
            val chatThreadDetails =
                ChatSDK.db().fetchOrCreateThreadWithEntityID(threadModel.entityID)
            // A plain group row at position 0 opens that group directly.
            navigateToGroup(chatThreadDetails)
        } else if (threadModel.name == "report_group_title") {
            // reported message
            if (reportGroupClicked) {
                // Expanding puts reportedMessageList back right under the header; collapsing
                // removes reportedMessageCount rows after it.
                threadModel.isExpanded = true
                addData("report_group_title", reportedMessageList)
            } else {
                threadModel.isExpanded = false
                clearData(reportedMessageCount, "report_group_title")
            }
            reportGroupClicked = !reportGroupClicked
        } else if (threadModel.name == "my_group_title") {
            // MY Group List
            if (myGroupList.size > 0) {
                if (myGroupClicked) {
                    RegularBaseFragment.logFBEvent(requireActivity(), "mygroup_click")
                    threadModel.isExpanded = true
                    addData("my_group_title",myGroupList)
                } else {
                    threadModel.isExpanded = false
                    clearData(myGroupsCount, "my_group_title")
                }
                myGroupClicked = !myGroupClicked
            }
        } else if (threadModel.name == "public_group_title") {
            // Public Group List
            if (publicGroupListObserve.size > 0) {
                if (publicGroupsClicked) {
                    RegularBaseFragment.logFBEvent(requireActivity(), "publicgroup_click")
                    threadModel.isExpanded = true
                    addData("public_group_title", publicGroupList)
                } else {
                    threadModel.isExpanded = false
                    clearData(publicGroupCount, "public_group_title")
                }
                publicGroupsClicked = !publicGroupsClicked
            }
        } else {
            //close search
            if (position == 1) {
                // Posts the current list to searchThreadListGlobal and hides the keyboard.
                viewModelChatList.searchThreadListGlobal.postValue(mSearchGlobalData)

                requireActivity().hideKeyboard()
            }
        }
    }

    /**
     * Order matters here. The reported LiveData is assigned before setMessageList observes it, and
     * the adapter is created before the first setEmptyAndData call, which reads the lateinit
     * allChatsAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // if loading data
        if (!viewModelChatList.isLoadingPublicList) {
                if (requireActivity() is MainActivity){
                    (requireActivity() as MainActivity).showFirstDialog()
                }
        } else {
            if (viewModelChatList.searchList.isNotEmpty() && publicGroupListObserve.isEmpty()) {
                if (requireActivity() is MainActivity){
                    (requireActivity() as MainActivity).hideFirstDialog(false)
                }
            }
        }

            viewModelChatList.apply {
                if (ChatSDK.auth().currentUserEntityID != null) {
                    // Only assigned with a signed-in user; otherwise the field keeps its earlier
                    // value, and a null value makes the observe call in setMessageList do nothing.
                    reportedMessageHoldLiveData =
                        caboRepository.allReportMessage
                }
            }

            allChatsAdapter = AllSearchChatsAdapter()
            binding?.apply {
                groupList.adapter = allChatsAdapter
            }
            allChatsAdapter.onClick = this

        // For example, a root view 2000 px high with a visible frame 1200 px high gives diff 800,
        // so the card is hidden. The isKeyboardVisible flag makes the visibility change only when
        // the state flips, not on every layout pass.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // More than 500 px between the root view height and the window's visible frame
                // counts as the keyboard being open. The close-search card is hidden while it is.
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                // When the binding is already gone the listener returns without doing anything.
                val diff = abs((binding?.root?.rootView?.height ?: return@OnGlobalLayoutListener) - (rect.bottom - rect.top))
                // Check if the visibility of the keyboard changed
                if (diff > 500 && !isKeyboardVisible) {
                    isKeyboardVisible = true
                    binding?.searchClose?.cardCloseSearch?.visibility = View.GONE
                } else if (diff <= 500 && isKeyboardVisible) {
                    isKeyboardVisible = false
                    binding?.searchClose?.cardCloseSearch?.visibility = View.VISIBLE
                }
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)


            // The chat event subscriptions are made only once per view. They are
            // disposed in onDestroyView.
            if (!listenersAdded) {
                listenersAdded = true

                // All four streams deliver on the main thread. A new message refreshes its group
                // row, a new thread is inserted or refreshed, and a thread removal or meta update
                // reloads the whole my-group section.
                disposableListEvent.add(ChatSDK.events()
                    .sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.MessageAdded))
                    .doOnError { _: Throwable? -> }
                    .subscribe { networkEvent ->
                        updateLastMessage(networkEvent.message)
                    })

                disposableListEvent.add(ChatSDK.events()
                    .sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.ThreadAdded))
                    .doOnError { _: Throwable? -> }
                    .subscribe { networkEvent ->
                        checkContainsAndAdd(networkEvent.thread)
                    })

                disposableListEvent.add(ChatSDK.events()
                    .sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.ThreadRemoved))
                    .doOnError { _: Throwable? -> }
                    .subscribe {
                        setMyGroups()
                    })

                disposableListEvent.add(ChatSDK.events()
                    .sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.ThreadMetaUpdated))
                    .doOnError { _: Throwable? -> }
                    .subscribe {
                        setMyGroups()
                    })
            }

            // Attaches the reported-messages observer, whose handling chains on to loading my
            // groups.
            setMessageList(true)

            viewModelChatList.apply {
                threadSingleLiveEvent.observe(viewLifecycleOwner) {
                    updateLastMessage(it?.lastMessage())
                }
                // The flag is posted back to false after handling, so the follow-up emission does
                // nothing.
                needToRefresh.observe(viewLifecycleOwner) {
                    if (it) {
                        setMessageList(true)
                        needToRefresh.postValue(false)
                    }
                }

                // A group message arrived (MainActivityEventConsumer); the event fires once.
                needToRefreshMyGroup.observe(viewLifecycleOwner) {
                    if (it != null) {
                        setMyGroups()
                    }
                }
            }

            binding?.groupList?.addOnScrollListener(GroupSearchScrollListener(this))
            binding?.createGroup?.setOnClickListener {
                navigate(R.id.action_navChat_to_chatSearchFragment)
            }

            // Overwrites the public row count with the repository's size; createPublicGroupList
            // clears that many rows after the public header before inserting new ones.
            viewModelChatList.caboRepository.allPublicGroupLiveData.observe(viewLifecycleOwner) {
                initialPublicGroupCount = it?.size ?: 0
            }


            viewModelChatList.searchThreadListGlobal.observe(viewLifecycleOwner, com.syvodor.cabo.view.login.FragmentDataObserver(this@ChatSearchFragment, 1))

            // add public list header
            when {
                // The public header is appended last, expanded, only if it is not there yet, and
                // the list is pushed with a forced refresh.
                !mSearchGlobalData.any { it.name == "public_group_title" } -> {
                    val o = ThreadModel(
                        "",
                        -1,
                        "public_group_title",
                        "1",
                        false,
                        null,
                        "",
                        isExpanded = true,
                        id = System.currentTimeMillis().toInt()
                    )
                    o.let { it1 -> mSearchGlobalData.add(it1) }
                    setEmptyAndData(mSearchGlobalData.toList(), true)
                }
            }
            // search field
            binding?.apply {
                etSearchGroup.addTextChangedListener(GroupSearchTextWatcher(this@ChatSearchFragment, this))
            }

            // open a group created before returning here
            if (viewModelChatList.mCreatedThread != null && viewModelChatList.mCreatedThread != "") {
                callbackMethodViewGroup(viewModelChatList.mCreatedThread!!)
                viewModelChatList.mCreatedThread = null
            }

    }

    /**
     * With no cached results and a signed-in user, a name search for a single space is started.
     * Otherwise the cached results are posted to searchThreadListGlobal and copied into
     * publicGroupListObserve.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
                if (viewModelChatList.searchList.isEmpty()) {
                    if (ChatSDK.currentUser() != null) {
                        viewModelChatList.getThreadListByName(" ")
                    }
                } else {
                    viewModelChatList.searchThreadListGlobal.postValue(viewModelChatList.searchList.toMutableList())
                    publicGroupListObserve.clear()
                    publicGroupListObserve.addAll(viewModelChatList.searchList)
                }
        }
    }
    override fun onStop() {
        super.onStop()
        // Cancels pending database reads while the fragment is not
        // visible.
        disposableList.dispose()
    }

    /**
     * Inserts the rows right after the header named by title. A missing header or a null list
     * leaves the data unchanged, but the adapter is still force-refreshed.
     */
    fun addData(title: String, list: List<ThreadModel>?) {
        try {
            val titlePos = getTitlePos(title)

            if (titlePos != -1 && list != null) {
                mSearchGlobalData.addAll(titlePos + 1, list)
            }

            setEmptyAndData(mSearchGlobalData.toList(), true)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Rows whose isdeleted is "true" are dropped before building. If no public header exists yet,
     * a collapsed one is appended at the end first, so the builder always finds a header.
     */
    fun addPublicList() {
        if (!isPublicGroupAdded) {
            val ar =  ThreadModel(
                "",
                -1,
                "public_group_title",
                "1",
                false,
                null,
                "",
                isExpanded = false,
                id = System.currentTimeMillis().toInt()
            )
            if (mSearchGlobalData.any { it.name == "public_group_title" }){
                val mappedList = publicGroupListObserve.filter { it.isdeleted != "true" }
                ChatSearchFragmentCreatePublicGroupList(this, mappedList).createPublicGroupList()
            } else {
                mSearchGlobalData.add(ar)
                val mappedList = publicGroupListObserve.filter { it.isdeleted != "true" }
                ChatSearchFragmentCreatePublicGroupList(this, mappedList).createPublicGroupList()
            }
        }

    }

    // remove the rows shown under the given title
    fun clearData(listSize: Int, title: String) {
        try {
            val titlePos = getTitlePos(title)
            if (titlePos != -1) {
                mSearchGlobalData.subList(titlePos + 1, titlePos + 1 + listSize)
                    .toMutableList()
                    .also { mSearchGlobalData.removeAll(it) }.clear()
            }

            setEmptyAndData(mSearchGlobalData.toList(), true)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Compares the adapter's current data with the new snapshot and does nothing when they are
     * equal. Callers pass toList() copies, so later edits to mSearchGlobalData do not change what
     * the adapter was given. A null or empty list only re-notifies, and the adapter keeps its
     * data.
     */
    fun setEmptyAndData(listData: List<ThreadModel>?, forceRefresh: Boolean = false) {
        if (!listData.isNullOrEmpty()) {
            synchronized(this) {
                val currentList = allChatsAdapter.data
                val oldList = currentList?.toList() ?: ArrayList()

                if (oldList != listData) {
                    if (forceRefresh) {
                        // forceRefresh adds notifyDataSetChanged after setting the data; without
                        // it the adapter only gets setAdapterData.
                        allChatsAdapter.setAdapterData(listData)
                        allChatsAdapter.notifyDataSetChanged()
                    } else {
                        allChatsAdapter.setAdapterData(listData)
                    }
                }
            }
        } else {
            allChatsAdapter.notifyDataSetChanged()
        }

    }

    // Initialize my group list
    fun setMyGroups() {
        var threads: List<Thread>? = null
        // Deferred so the database read runs when subscribed, on the io scheduler. The result is
        // handed to setPublicAndPrivate on the main thread, with my groups marked as loaded (as
        // PublicAndPrivateLoader does), so the public section can follow them.
        val completable = Completable.defer {
            Single.fromCallable { ChatSDK.db().fetchThreadsWithType(ThreadType.Group) }
                .doOnSuccess { threads = it }
                .ignoreElement()
        }
        // Stored in disposableList so onStop cancels a read that has not finished; the threads
        // variable is filled on the io thread and read in the main-thread subscriber.
        disposableList.add(
            completable.subscribeOn(RX.io()).observeOn(RX.main())
                .subscribe { isMyGroupAdded = true; setPublicAndPrivate(threads) }
        )
    }

    // Initialize report message list
    fun setMessageList(clear: Boolean) {
        // Both branches push the current list without forcing a refresh; the true branch empties
        // the list and refills it with the same rows first.
        when (clear) {
            true -> {
                mSearchGlobalData.toList().apply {
                    mSearchGlobalData.clear()
                    mSearchGlobalData.addAll(this)
                }

                setEmptyAndData(mSearchGlobalData.toList())
            }
            else -> {
                setEmptyAndData(mSearchGlobalData.toList())
            }
        }

        // Each emission of reported messages rebuilds the reported section, marks it as present
        // for setPublicAndPrivate and then loads my groups.
        viewModelChatList.reportedMessageHoldLiveData?.observe(viewLifecycleOwner, ReportedMessagesObserver(this))
    }

    /**
     * With isNeedUpdate, the first row is replaced by a fresh reported header, which requires
     * mSearchGlobalData to be non-empty and assumes that header sits at index 0. The previous
     * reported rows are then cleared using initialReportedMessageCount.
     */
    fun createReportedList(it: ArrayList<ThreadDetailsReport?>, isNeedUpdate: Boolean) {
        if (isNeedUpdate) {
            val o = ThreadModel(
                "red",
                -1,
                "report_group_title",
                "3",
                false,
                null,
                "",
                id = System.currentTimeMillis().toInt()
            )

            mSearchGlobalData.removeAt(0)
            mSearchGlobalData.add(0, o)
        }

        clearData(initialReportedMessageCount, "report_group_title")
        initialReportedMessageCount = 0

        reportedMessageList.clear()
        reportedMessageListInitial.clear()
        reportedMessageCount = 0

        it.forEach { message ->
            val time = try {
                // reportedTime is read as epoch milliseconds, and a null value means now. A value
                // that cannot be parsed as a Long is caught and also gives the span string for
                // now.
                val date = Date(message?.reportedTime?.toLong() ?: System.currentTimeMillis())
                context?.let { Utils.getTimeSpanString(it, date) } ?: ""
            } catch (e: Exception) {
                context?.let { Utils.getTimeSpanString(it, Date(System.currentTimeMillis())) } ?: ""
            }
            val thread =  ChatSDK.db().fetchOrCreateThreadWithEntityID(message?.groupEntityID)
            // title_translations meta is JSON; the first translation whose target language matches
            // the user's primary_language becomes the shown title, otherwise it is "".
            val titleTranslationsJson = if (thread?.metaValueForKey("title_translations") != null) {
                Gson().fromJson(
                                thread.metaValueForKey("title_translations")?.stringValue,
                                TranslationViewState.TitleTranslationSuccess::class.java
                            )?.translations
                        } else null
            val filteredTranslation = titleTranslationsJson?.filter { it.targetLanguageCode == ChatSDK.currentUser().metaStringForKey("primary_language")}
            val titleTranslationText = if (titleTranslationsJson != null && filteredTranslation.isNullOrEmpty().not()) {
                filteredTranslation?.get(0)?.translatedText ?: ""
            } else ""
            val threadModel = ThreadModel(
                message?.groupImage.orEmpty(),
                ChatSDK.db().fetchOrCreateThreadWithEntityID(message?.groupEntityID)?.type ?: ThreadType.None,
                message?.groupName.orEmpty(),
                message?.groupEntityID.orEmpty(),
                true,
                null,
                time,
                false,
                message?.reportedMessageText.orEmpty(),
                true,
                message?.reportedMessageId.orEmpty(),
                titleTranslationList = thread?.metaValueForKey("title_translations")?.stringValue,
                currentTranslatedTitle = titleTranslationText,
                id = System.currentTimeMillis().toInt()
            )
            reportedMessageList.add(threadModel)
        }
        // Each distinct reported message is inserted at index 1, right after the header, so the
        // rows end up in reverse order: reports A, B, C appear as C, B, A.
        reportedMessageList.distinctBy { model -> model.reportedMessageId }.forEach {
            mSearchGlobalData.add(1, it)
        }

        // keep initial list and a copy
        reportedMessageListInitial = reportedMessageList.distinctBy { reportedMessage -> reportedMessage.reportedMessageId }
            .toMutableList()

        // initial count of the reported messages
        reportedMessageCount = reportedMessageListInitial.size
        initialReportedMessageCount = reportedMessageListInitial.size
        setEmptyAndData(mSearchGlobalData.toList())
    }

    /**
     * Old rows are cleared at once, but the new ones are inserted in a coroutine on the main
     * thread, so publicGroupCount and initialPublicGroupCount stay 0 until it runs.
     */
    fun createPublicGroupList(it: ArrayList<ThreadModel>) {
        clearData(initialPublicGroupCount, "public_group_title")
        initialPublicGroupCount = 0

        publicGroupCount = 0

        lifecycleScope.launch {
            publicGroupList.clear()
            publicGroupList.addAll(it)
            publicGroupCount = publicGroupList.size
            initialPublicGroupCount = publicGroupCount

            val titlePos = getTitlePos("public_group_title")
            if (titlePos != -1) {
                mSearchGlobalData.addAll(titlePos + 1, publicGroupList)
            }
            setEmptyAndData(mSearchGlobalData.toList())
        }
    }

    fun checkContainsAndAdd(thread: Thread?, needUpdate: Boolean = false) {
        // Nothing happens when myGroupList already has a row with the same entityID and name.
        if (myGroupList.filter { it.entityID == thread?.entityID.orEmpty() && it.name == thread?.name.orEmpty()}.isEmpty()) {
            when {
                // already listed: refresh its row
                mSearchGlobalData.any { it.entityID == thread?.entityID && it.type != -1 } -> {
                    // Replaces the first non-reported row for this thread with a fresh model. Last
                    // message text containing "@-" is shown as empty. The adapter is not notified
                    // here.
                    val indexOfFirst = mSearchGlobalData.indexOfFirst { it.entityID == thread?.entityID && it.reportedMessageId.isEmpty() }
                    if (indexOfFirst != -1){
                        ThreadModel(
                            thread?.imageUrl ?: "",
                            thread?.type ?: -1,
                            thread?.name ?: "",
                            thread?.entityID ?: "",
                            false,
                            null,
                            Utils.getTimeSpanString(
                                requireActivity(),
                                thread?.messages?.lastOrNull()?.date ?: thread?.creationDate ?: Date()
                            ),
                            true,
                            if (!"@-".toRegex().containsMatchIn(thread?.lastMessage()?.text ?: "")) thread?.lastMessage()?.text ?: "" else "",
                            timeStamp = thread?.messages?.lastOrNull()?.date?.time ?: (thread?.creationDate ?: Date()).time,
                            id = System.currentTimeMillis().toInt()
                        ).apply {
                            mSearchGlobalData[indexOfFirst] = this
                        }
                    }
                    if (needUpdate) {
                        setMyGroups() }
                }
                else -> {
                    // A thread not in the list yet is handed to the view model with the index
                    // right after the my-group header; with no header nothing is added.
                    val titlePos = getTitlePos("my_group_title")
                    if (titlePos != -1 && thread != null){
                        viewModelChatList.addThreadsPublicAndPrivateHold(titlePos + 1, thread)
                    }
                }
            }
        }
    }
    /**
     * Skipped when the message has no thread or its thread is already in myGroupList. A known
     * thread reloads my groups; otherwise it is queued after the my-group header, or a header is
     * created first when none exists.
     */
    fun checkContainsAndAdd(message: Message) {
        if (myGroupList.filter { it.entityID == (message.thread?.entityID ?: "")}.isEmpty() && message.thread != null) {
            when {
                mSearchGlobalData.any { it.entityID == (message.thread?.entityID ?: "") } -> {
                    setMyGroups() }
                else -> {
                    val titlePos = getTitlePos("my_group_title")
                    if (titlePos != -1){
                        viewModelChatList.addThreadsPublicAndPrivateHold(titlePos + 1, message.thread)
                    } else {
                        // when my group empty
                        ThreadModel(
                            "",
                            -1,
                            "my_group_title",
                            "1",
                            false,
                            null,
                            "",
                            id = System.currentTimeMillis().toInt()
                        ).apply {
                            // place it after the reported section if there is one
                            if (mSearchGlobalData.any { it.name == "report_group_title"}){
                                val titlePosGroup =  getTitlePos("report_group_title")
                                if (titlePosGroup != -1){
                                    // The new header goes after the reported section, using the
                                    // same offset as in setPublicAndPrivate.
                                    mSearchGlobalData.add(titlePosGroup + (if (reportGroupClicked) 0 else reportedMessageCount) + 1, this)
                                }
                            } else {
                                mSearchGlobalData.add(0, this)
                            }
                        }
                        setMessageList(false)
                    }
                }
            }
        }
    }

    /**
     * Needs a non-null message. When my groups have been loaded, the matching row is updated in
     * place; in every other case the message goes to checkContainsAndAdd.
     */
    fun updateLastMessage(message: Message?) {
        var indexOfThread = -1
        when {
            message != null && myGroupListInitial.isNotEmpty() -> {
                when {
                    mSearchGlobalData.any { it.entityID == message.thread?.entityID} -> {
                        val firstOrNull =
                            mSearchGlobalData.firstOrNull { (it.entityID == message.thread?.entityID) && it.reportedMessageId.isEmpty() }

                        if (firstOrNull != null) {
                            indexOfThread = mSearchGlobalData.indexOf(firstOrNull)
                        }
                        // Updates in place only for a row inside the my-group section;
                        // anything else goes through checkContainsAndAdd.
                        val myGroupTitlePos = getTitlePos("my_group_title")
                        // Only rows inside the my-group section qualify. With the header at 4 and
                        // 3 initial groups, rows 5 to 7 pass; row 8 gives an offset of 3, which is
                        // not below 3, so it falls to checkContainsAndAdd.
                        if (indexOfThread != -1 && myGroupTitlePos != -1 && (indexOfThread - myGroupTitlePos - 1) >= 0 && (indexOfThread - myGroupTitlePos - 1) < myGroupListInitial.size) {
                            mSearchGlobalData[indexOfThread].lastMsgDate =
                                Utils.getTimeSpanString(requireActivity(), message.date ?: Date())
                            // When translated-text contains "[", the raw message text is shown,
                            // and a non-empty text also queues the thread after the my-group
                            // header through the view model.
                            if (message.valueForKey("translated-text") != null && message.valueForKey("translated-text").toString().contains("[")){
                                mSearchGlobalData[indexOfThread].lastMessageString = message.text ?: ""
                                if (mSearchGlobalData[indexOfThread].lastMessageString != "") {
                                    val titlePos = getTitlePos("my_group_title")
                                    if (titlePos != -1) {
                                        viewModelChatList.addThreadsPublicAndPrivateHold(titlePos + 1, message.thread)
                                    }
                                }
                            }
                            allChatsAdapter.notifyItemChanged(indexOfThread)
                        } else {
                            checkContainsAndAdd(message)
                        }
                    }
                    else -> checkContainsAndAdd(message)
                }
            }
            message != null && message.thread != null -> {
                checkContainsAndAdd(message)
            }
        }
    }

    /**
     * Replaces the my-group rows: it removes the previous count after the header, maps the threads
     * in the order given by ChatListViewModel.filterAndSortThreads, and inserts them after the
     * header.
     */
    fun updateMyGroupList(it: List<Thread>) {
        // First, clear the data
        clearData(initialMyGroupCount, "my_group_title")
        initialMyGroupCount = 0
        myGroupList.clear()

        val myGroupsOff = ChatListViewModel.filterAndSortThreads(it)
        val newGroupList = myGroupsOff.mapNotNull { threadDetails ->
            val messageDetails = threadDetails.messages?.lastOrNull()
            val lastMessageText = messageDetails?.text ?: threadDetails.lastMessage?.text ?: ""
            // Any last message containing "@-" is shown as "...".
            val messageCleaned = if (lastMessageText.contains("@-")) "..." else lastMessageText

            val titleTranslationsJson = if (threadDetails.metaValueForKey("title_translations") != null) {
                Gson().fromJson(
                    threadDetails.metaValueForKey("title_translations")?.stringValue,
                    TranslationViewState.TitleTranslationSuccess::class.java
                )?.translations
            } else null
            val filteredTranslation = titleTranslationsJson?.filter { it.targetLanguageCode == ChatSDK.currentUser().metaStringForKey("primary_language")}
            val titleTranslationText = if (titleTranslationsJson != null && filteredTranslation.isNullOrEmpty().not()) {
                filteredTranslation?.get(0)?.translatedText ?: ""
            } else ""

            ThreadModel(
                threadDetails.imageUrl ?: "",
                threadDetails.type ?: -1,
                threadDetails.name ?: "",
                threadDetails.entityID ?: "",
                false,
                null,
                Utils.getTimeSpanString(requireActivity(), messageDetails?.date ?: threadDetails.creationDate ?: Date()),
                true,
                messageCleaned,
                timeStamp = messageDetails?.date?.time ?: (threadDetails.creationDate ?: Date()).time,
                titleTranslationList = threadDetails.metaValueForKey("title_translations")?.stringValue.orEmpty(),
                currentTranslatedTitle = titleTranslationText,
                id = System.currentTimeMillis().toInt()
            )
        }

        myGroupList.addAll(newGroupList)
        myGroupsCount = myGroupList.size
        initialMyGroupCount = myGroupsCount

        val titlePos = getTitlePos("my_group_title")
        if (titlePos != -1) {
            mSearchGlobalData.addAll(titlePos + 1, myGroupList)
        }

        setEmptyAndData(mSearchGlobalData.toList())
        // Taken after insertion so updateLastMessage measures the section by the new size.
        myGroupListInitial = myGroupList.toMutableList()
    }

    /**
     * markRead runs in a coroutine that is not awaited before navigating. The bundle carries the
     * thread id, the reported message id and the reported flag, and fromJoinGroup is added only
     * for groups joined from the public list.
     */
    fun navigateToGroup(chatThreadDetails: Thread, entityFromReportedList: String = "", fromReportedList: Boolean = false, fromJoinFromPublic : Boolean = false) {
        lifecycleScope.launch { chatThreadDetails.markRead() }
        // coming from the public group list also marks the group as joined
        val b = if (fromJoinFromPublic) {
             bundleOf(
                    "thread" to chatThreadDetails.entityID,
                    "entityFromReportedList" to entityFromReportedList,
                    "fromReportedList" to fromReportedList,
                    "fromJoinGroup" to true
                )
            } else {
            bundleOf(
                "thread" to chatThreadDetails.entityID,
                "entityFromReportedList" to entityFromReportedList,
                "fromReportedList" to fromReportedList
            )
        }
        if (fromReportedList) {
            navigateWithBundle(R.id.action_navigation_search_chat_group_list_to_pinnedMessageFragment, b)
        } else navigateWithBundle(R.id.action_navigation_search_chat_group_list_to_pinnedMessageFragment, b)
    }

    /**
     * Works on a copy of the list and matches names ignoring case. It returns the index of the
     * first match, or -1 when there is no match or the list is empty.
     */
    fun getTitlePos(title: String): Int {
        val threadArray = ArrayList<ThreadModel>()
        threadArray.addAll(mSearchGlobalData)

        return if (threadArray.isNotEmpty()){
            threadArray.indexOfFirst { it.name?.equals(title, true) == true }
        } else -1
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view each time the fragment resumes.
        RegularBaseFragment.logFBScreenView("Group chats page", requireActivity())
    }
}
