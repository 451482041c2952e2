/*
 * Drives a group-chat search screen in which an AllSearchChatsAdapter shows rows from
 * mSearchGlobalData. Those rows mix header rows, named "my_group_title", "public_group_title" or
 * "report_group_title", with group rows. Typing in the search field filters that list. Tapping a
 * header inserts or removes the rows beneath it, using getTitlePos to find where the header sits.
 * Group data comes in through the shared chat-list view model and its repository LiveData, while
 * setMyGroups runs a guarded Rx load that onStop disposes. Tapping a group either opens its chat
 * through navigateToGroup or shows a ViewGroupBottomSheet, whose callbacks return to this
 * fragment.
 */
package com.syvodor.cabo.view.home.chat

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentGroupChatsSearchBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.home.chat.group.AllSearchChatsAdapter
import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import io.reactivex.Single
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Thread
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

/**
 * Implements the list-click and both bottom-sheet callback interfaces so that the adapter and the
 * sheets it opens can report back here.
 */
class GroupSearchFragment : RegularBaseFragment(R.layout.fragment_group_chats_search, false),
    OnListItemClickListener,
    ViewGroupBottomSheet.ViewGroupBottomSheetInterface,
    AddGroupBottomSheet.AddGroupBottomSheetInterface {

  /**
   * Set in onCreateView, and every use goes through safe calls, so work on a missing view is
   * skipped rather than crashing.
   */
  var binding: FragmentGroupChatsSearchBinding? = null
  val disposableListEvent = DisposableMap()
  val disposableList = DisposableMap()
  /**
   * Backing list for the adapter, holding header rows and group rows in display order; addData and
   * clearData change it in place.
   */
  var mSearchGlobalData: ArrayList<ThreadModel> = ArrayList()
  var reportedMessageList: ArrayList<ThreadModel> = ArrayList()
  var myGroupList: MutableList<ThreadModel> = ArrayList()
  val publicGroupList: ArrayList<ThreadModel> = ArrayList()
  var reportedMessageListDBFormat: ArrayList<com.syvodor.cabo.data.entities.ThreadDetailsReport> = ArrayList()

  /**
   * Expand/collapse toggles for the three headers; onListItemClick reads each one before flipping
   * it.
   */
  var myGroupClicked: Boolean= false
  var publicGroupsClicked:Boolean= false
  var reportGroupClicked:Boolean= false
  /**
   * Passed to clearData as the number of rows to remove below the matching header.
   */
  var myGroupsCount = 0
  var publicGroupCount = 0
  var reportedMessageCount = 0

  /**
   * Guards setMyGroups so only one thread-list subscription runs at a time; it is cleared on
   * success, on error and in onStop.
   */
  private var isLoading = false
  var isKeyboardVisible = false
  lateinit var allChatsAdapter: AllSearchChatsAdapter
  var listenersAdded = false


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When the public list is not loading, the activity's first dialog is shown; when it is
    // loading, the dialog is hidden only if cached search results already exist.
    if (!viewModelChatList.isLoadingPublicList) {
      if (requireActivity() is MainActivity) {
        (requireActivity() as MainActivity).showFirstDialog()
      }
    } else {
      if (viewModelChatList.searchList.isNotEmpty() && requireActivity() is MainActivity) (requireActivity() as MainActivity).hideFirstDialog(
        false
      )
    }
    // The reported-message LiveData is only assigned when a user ID exists; the observer below
    // uses a safe call, so nothing is observed otherwise.
    if (ChatSDK.auth().currentUserEntityID != null) {
      viewModelChatList.reportedMessageHoldLiveData = viewModelChatList.caboRepository.allReportMessage
    }

    allChatsAdapter = AllSearchChatsAdapter()
    binding?.groupList?.adapter = allChatsAdapter
    allChatsAdapter.onClick = this

    // Treat the keyboard as open when the visible frame is more than 500px shorter than the root view
    view.viewTreeObserver.addOnGlobalLayoutListener {
      val rect = Rect()
      view.getWindowVisibleDisplayFrame(rect)

      val screenHeight = view.rootView.height
      // The keyboard height is the root height minus the visible frame height, e.g. a 2000px root
      // with a 1200px visible frame gives 800, which is over 500, so the keyboard counts as
      // visible.
      val keypadHeight = screenHeight - (rect.bottom - rect.top)
      isKeyboardVisible = keypadHeight > 500
    }

    viewModelChatList.threadSingleLiveEvent.observe(viewLifecycleOwner) {
      // Each single thread event is written to the database only while a view binding exists.
      if (it != null && binding != null) viewModelChatList.addToDb(mutableListOf(it))
    }

    viewModelChatList.needToRefresh.observe(viewLifecycleOwner) {
      if (it == true) viewModelChatList.clearMyGroup()
    }

    viewModelChatList.needToRefreshMyGroup.observe(viewLifecycleOwner) {
      val thread = it?.thread
      // Only group-type threads from a refresh event are stored; a null event or a null thread is
      // ignored.
      if (it != null && thread != null && thread.typeIs(ThreadType.Group)) viewModelChatList.addToDb(mutableListOf(thread))
    }


    binding?.groupList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (dy > 0) {
          viewModelChatList
        }
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Starting a drag closes the keyboard, but only if the layout listener judged it open.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) if (isKeyboardVisible) requireActivity().hideKeyboard()
      }
    })

    binding?.createGroup?.setOnClickListener {
      // Any exception thrown while looking up or navigating to the add-group destination is caught
      // and ignored.
      try {
        findNavController().graph.findNode(R.id.actionAddMessageGroup)
        navigate(R.id.actionAddMessageGroup)
      } catch (e: Exception) {
        e.message
      }
    }

    reportedMessageCount = 0
    viewModelChatList.caboRepository.allPublicGroupLiveData.observe(viewLifecycleOwner, com.syvodor.cabo.view.home.scan.FragmentObserver(this, 1))

    viewModelChatList.reportedMessageHoldLiveData?.observe(viewLifecycleOwner, com.syvodor.cabo.view.home.scan.ScanFragmentObserver(this, 1))

    binding?.etSearchGroup?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }
      override fun afterTextChanged(p0: Editable?) {
        val searchText = p0.toString()
        if (searchText != "") {
          // Keeps rows whose translated title or name contains the query, ignoring case, drops
          // rows of type -1, and keeps only the first row for each entityID.
          val filteredList = mSearchGlobalData.toList().filter {
            ((it.currentTranslatedTitle?.contains(searchText, ignoreCase = true) == true) || (it.name?.contains(searchText, ignoreCase = true) == true))
          }.filter { if (it.type != null) it.type != -1 else true }.distinctBy { it.entityID }.toMutableList()
          // These checks record whether a header row already survived the filter, so the header is
          // not added a second time.
          val publicCheck = filteredList.any { it.name == "public_group_title" }
          val someOtherCheck = filteredList.any { it.name == "my_group_title" }

          val publicGroupTitle: ThreadModel = ThreadModel(
            "",
            -1,
            "public_group_title",
            "1",
            false,
            null,
            "",
            id = System.currentTimeMillis().toInt(),
          )
          val publicGroupTitle1: ThreadModel = ThreadModel(
            "",
            -1,
            "my_group_title",
            "1",
            false,
            null,
            "",
            id = System.currentTimeMillis().toInt(),
          )
          // The local lists shadow the fields of the same names. Rows without aLlListPublic go
          // under a "my_group_title" header and rows with it go under a "public_group_title"
          // header, each section appearing only if it is non-empty.
          val publicGroupList = filteredList.filter { !it.aLlListPublic}
          val myGroupList = filteredList.filter { it.aLlListPublic}
          val finalFilteredList = arrayListOf<ThreadModel>()
          if (publicGroupList.isNotEmpty()) {
            if (someOtherCheck.not()) {
              finalFilteredList.add(publicGroupTitle1)
            }
            finalFilteredList.addAll(publicGroupList)
          }
          if (myGroupList.isNotEmpty()) {
            if (publicCheck.not()) {
              finalFilteredList.add(publicGroupTitle)
            }
            finalFilteredList.addAll(myGroupList)
          }
          setEmptyAndData(finalFilteredList, true)
        } else setEmptyAndData(mSearchGlobalData, true)
      }
    })
    setMyGroups()
    // A thread recorded by the view model as just created is opened once, then cleared so it is
    // not reopened the next time the view is created.
    if (viewModelChatList.mCreatedThread != null && viewModelChatList.mCreatedThread != "") {
      callbackMethodViewGroup(viewModelChatList.mCreatedThread!!)
      viewModelChatList.mCreatedThread = null
    }
  }


  fun setMyGroups() {
    if (!isLoading){
      isLoading = true
      // The `!!` throws if the view model returns no source. The subscription is stored in
      // disposableListEvent so onStop can cancel it.
      Single.create(viewModelChatList.getThreadList()!!).subscribeOn(RX.single()).subscribeOn(RX.io()).observeOn(RX.main()).doOnSuccess {
      }.toCompletable().subscribe({
        // Marks listeners as added only after the load completes; onStop resets the flag.
        listenersAdded = true
        isLoading = false
      }, { isLoading = false }).also { disposableListEvent.add(it) }
    }

  }


  override fun getViewModelClass(): ViewModel = viewModelChatList


  override fun onStart() {
    super.onStart()
    lifecycleScope.launch {
      val searchList = viewModelChatList.searchList
      // With no cached search results and an authenticated user holding an entity ID, a search by
      // a single space is requested; otherwise the cached list is republished to
      // searchThreadListGlobal.
      if (searchList.isEmpty()) {
        if (ChatSDK.auth() != null && ChatSDK.auth().isAuthenticatedThisSession() && ChatSDK.currentUser() != null && ChatSDK.currentUser().entityID != null && ChatSDK.currentUser() != null)  {
          viewModelChatList.getThreadListByName(" ")
        }
      } else {
        viewModelChatList.searchThreadListGlobal.postValue(searchList.toMutableList())
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // Resets the flags and disposes both subscription maps, so setMyGroups can start a fresh load
    // after the next start.
    listenersAdded = false
    disposableList.dispose()
    disposableListEvent.dispose()
    isLoading = false
  }


  override fun onListItemClick(obj: Any, v: View, pos: Int) {
    val threadModel = obj as ThreadModel
    // Search rows open the chat directly if reported, passing reportedMessageId; otherwise they
    // show the group's details in a bottom sheet, with null fields replaced by empty strings or 0.
    if (threadModel.isSearch ?: false) {
      if (threadModel.isReported) {
        val thread = ChatSDK.db().fetchOrCreateThreadWithEntityID(threadModel.entityID)

        navigateToGroup(
          thread,
          threadModel.reportedMessageId,
          true
        )

      } else {
        ViewGroupBottomSheet.newInstance(
              ThreadDetails(
                  threadModel.entityID ?: "",
                  threadModel.name ?: "",
                  threadModel.imageUrl ?: "",
                  threadModel.titleTranslationList ?: "",
              ),
              "",
              true,
              threadModel.membersCount ?: 0,
          )
              .apply {
                setCallBack(this@GroupSearchFragment, false)
                show(parentFragmentManager, this.tag)
              }
      }
    } else {
      // Outside search mode, a non-header row at position 0 opens its chat directly; header rows
      // toggle their sections.
      if (pos == 0 && threadModel.name != "report_group_title" && threadModel.name != "my_group_title" && threadModel.name != "public_group_title") {

        val thread = ChatSDK.db().fetchOrCreateThreadWithEntityID(threadModel.entityID)

        navigateToGroup(thread)
      } else {
        if (threadModel.name == "report_group_title") {
          // The flag is read before it is flipped, so a tap while it is false collapses the
          // section and the next tap expands it.
          if (reportGroupClicked) {
            threadModel.isExpanded = true
            addData("report_group_title", reportedMessageList)
          } else {
            threadModel.isExpanded = false
            clearData(reportedMessageCount, "report_group_title")
          }
          reportGroupClicked = !reportGroupClicked
        } else if (threadModel.name == "my_group_title") {
          // The my-groups and public-groups headers do nothing, and their flags stay unchanged,
          // while their backing lists are empty.
          if (myGroupList.isNotEmpty()) {
            if (myGroupClicked) {
              RegularBaseFragment.logFBEvent(requireActivity(), "mygroup_click")
              threadModel.isExpanded = true
              addData("my_group_title", myGroupList)
            } else {
              threadModel.isExpanded = false
              clearData(myGroupsCount, "my_group_title")
            }
            myGroupClicked = !myGroupClicked
          }
        } else if (threadModel.name == "public_group_title") {
          if (publicGroupList.isNotEmpty()) {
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
        } else if (pos == 1) {
          viewModelChatList.searchThreadListGlobal.postValue(mSearchGlobalData)
          requireActivity().hideKeyboard()
        }
      }
    }
  }

  lateinit var publicGroupTitle: ThreadModel

  /**
   * The adapter is reset only when the new list differs element-wise from its current data; a null
   * or empty list only triggers a redraw.
   */
  fun setEmptyAndData(list: List<ThreadModel?>?, hasData: Boolean) {
    if (list != null && list.isNotEmpty()) {
      synchronized(this) {
        val data = allChatsAdapter.data?.toList() ?: ArrayList()

        if (data != list) {
          allChatsAdapter.setAdapterData(list.filterNotNull())
          allChatsAdapter.notifyDataSetChanged()
        }
      }
    } else {
      allChatsAdapter.notifyDataSetChanged()
    }
  }

  override fun onResume() {
    super.onResume()
    logFBScreenView("Group chats page", requireActivity())
  }



  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_group_chats_search,
      container,
      false,
    )
    return binding?.root
  }


  override fun callbackMethod(status: String) {
    viewModelChatList.mAddUserToGroupResponse.postValue(null)
    if (status == "fromInvite") {
      navigate(R.id.actionJoinPrivateGroup)
    } else if (status == "fromSendChat") {
      navigateWithoutBackStack(
        R.id.groupChatFragment,

        bundleOf("fromSendChatNonCabo" to false),
      )
    } else if (status == "fromSendChatNonCabo") {
      navigateWithBundle(
        R.id.goToShareAudio,
        bundleOf("fromSendChatNonCabo" to true),
      )
    } else {
      navigate(R.id.restartApp)
    }
  }

  override fun callbackMethodViewGroup(entityId: String?) {
      // Drops the joined group's rows from the search list, stores the local thread (fetched or
      // created from the entity ID) in the database, then opens its chat flagged as a join.
      mSearchGlobalData.removeAll { it.entityID == entityId }
      val thread  = ChatSDK.db().fetchOrCreateThreadWithEntityID(entityId)
        viewModelChatList.addToDb(mutableListOf(thread))
      navigateToGroup(thread, fromJoinGroup = true)
  }

  fun navigateToGroup(
      thread: Thread,
      entityFromReportedList: String? = "",
      fromReportedList: Boolean = false,
      fromJoinGroup: Boolean = false
  ) {
    // Publishes the thread as the current selection before navigating; the destination receives
    // only the entity ID and flags in the bundle.
    lifecycleScope.launch {
      viewModelChatList.currentSelectedThread.postValue(thread)
    }
    val bundle = if (fromJoinGroup) {
      bundleOf("thread" to thread.entityID, "entityFromReportedList" to entityFromReportedList, "fromReportedList" to fromReportedList, "fromJoinGroup" to true)
    } else {
      bundleOf("thread" to thread.entityID, "entityFromReportedList" to entityFromReportedList, "fromReportedList" to fromReportedList)
    }
    if (fromReportedList) {
      navigateWithBundle(
        R.id.actionGoToGroupChat,
        bundle,
      )
    } else {
      navigateWithBundle(
        R.id.actionGoToGroupChat,
        bundle
      )
    }
  }

  /**
   * Inserts the section's rows directly after its header, e.g. a header at index 3 with two rows
   * puts them at 4 and 5. A missing header leaves the list unchanged, and the refreshed copy is
   * still pushed to the adapter.
   */
  fun addData(reportGroupTitle: String, list: List<ThreadModel>?) {
    var pos: Int
    try {
      pos = getTitlePos(reportGroupTitle)
    } catch (e: Exception) {
      e.message
      return
    }
    // This is the same list object as mSearchGlobalData, not a copy, so the insert changes the
    // shared backing list.
    val filteredList: MutableList<ThreadModel> = mSearchGlobalData


    try {
      if (pos != -1 && list != null) {
       filteredList.addAll(pos + 1, list)
      }
      setEmptyAndData(filteredList.toList(), true)
    } catch (e: Exception) {
      e.message

      return
    }
  }

  fun clearData(indexToRemove: Int, reportGroupTitle: String) {
    var pos: Int
    try {
      pos = getTitlePos(reportGroupTitle)
    } catch (e: Exception) {
      e.message
      return
    }
    val filteredList = mSearchGlobalData
    try {
     if (pos != -1) {
       // Takes the indexToRemove rows after the header, e.g. header 2 with count 3 gives indices 3
       // to 5. A range past the end throws, and the catch then returns without refreshing the
       // adapter.
       val toList = filteredList.subList(pos + 1, pos + 1 + indexToRemove).toMutableList()
       filteredList.removeAll(toList)
       toList.clear()
      }
      setEmptyAndData(filteredList.toList(), true)
    } catch (e: Exception) {
      e.message
      return
    }
  }

  /**
   * Returns the index of the first row whose name equals the title, ignoring case, or -1 when none
   * matches or the list is empty.
   */
  fun getTitlePos(title: String): Int {
    val toList = ArrayList<ThreadModel>()
    toList.addAll(mSearchGlobalData)
    if (toList.isNotEmpty()) {
      for (obj in toList) {
        val item: ThreadModel? = obj
        val index = toList.indexOf(item)
        if(item?.name != null) {
          if (item.name.equals(title, ignoreCase = true)) {
            return index
          }
        }
      }
    }
    return -1
  }

}
