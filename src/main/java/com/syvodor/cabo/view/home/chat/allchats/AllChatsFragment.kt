package com.syvodor.cabo.view.home.chat.allchats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentAllChatsBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.view.home.chat.ThreadRemovedReloadConsumer
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.registration.FragmentClickListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

/**
 * The chats tab's first page: the user's conversations (public and one-to-one threads), newest
 * first. A tap opens the conversation; the create-group button opens the "new" sheet.
 */
@AndroidEntryPoint
class AllChatsFragment : Hilt_AllChatsFragment(), OnListItemClickListener,
    AddGroupBottomSheet.AddGroupBottomSheetInterface {

    var binding: FragmentAllChatsBinding? = null
    val allChatsAdapter = AllChatsAdapter()
    val disposableList = DisposableMap()

    override fun getViewModelClass(): ViewModel = viewModelChatList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_chats, container, false)
        binding?.fragment = this
        binding?.viewModel = viewModelChatList
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allChatsAdapter.onClick = this
        binding?.allChatsRecyclerView?.adapter = allChatsAdapter
        binding?.createGroup?.setOnClickListener(FragmentClickListener(this, 1))
        // A removed thread leaves the saved list; new threads and messages reload the list
        disposableList.add(
            ChatSDK.events().sourceOnMain()
                .filter(NetworkEvent.filterType(EventType.ThreadRemoved))
                .subscribe(ThreadRemovedReloadConsumer(this)) { it.printStackTrace() }
        )
        disposableList.add(
            ChatSDK.events().sourceOnMain()
                .filter(NetworkEvent.filterType(EventType.ThreadAdded, EventType.MessageAdded))
                .subscribe({ loadData() }) { it.printStackTrace() }
        )
        filterAdapter()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("All chats page", requireActivity())
    }

    /** Reads the groups (ChatListViewModel.getThreadList) and the one-to-one chats, and shows them newest first. */
    fun loadData() {
        val source = viewModelChatList.getThreadList() ?: return
        if (allChatsAdapter.itemCount == 0) {
            binding?.chatLoadingAnimation?.visibility = View.VISIBLE
        }
        disposableList.add(
            Single.create(source).map { groups ->
                val direct = ChatSDK.thread().getThreads(ThreadType.Private1to1)
                    .filter { it.hasUser(ChatSDK.currentUser()) && !it.isDeleted }
                (groups + direct).distinctBy { it.entityID }
                    .sortedByDescending { it.lastMessageAddedDate ?: it.creationDate ?: java.util.Date(0) }
            }.subscribeOn(RX.io()).observeOn(RX.main())
                .subscribe({ threads ->
                    viewModelChatList.threadListPrivateSavedList = ArrayList(threads)
                    binding?.chatLoadingAnimation?.visibility = View.GONE
                    filterAdapter()
                }, {
                    binding?.chatLoadingAnimation?.visibility = View.GONE
                    it.printStackTrace()
                })
        )
    }

    /** Puts the saved thread list into the adapter; an empty list shows the empty state. */
    fun filterAdapter() {
        val threads = ArrayList(viewModelChatList.threadListPrivateSavedList)
        allChatsAdapter.data?.clear()
        allChatsAdapter.data?.addAll(threads)
        allChatsAdapter.notifyDataSetChanged()
        binding?.emptyState?.visibility = if (threads.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A row tap: a one-to-one chat opens with its user, a group with its thread. */
    override fun onListItemClick(item: Any, view: View, action: Int) {
        val thread = item as? Thread ?: return
        viewModelChatList.currentSelectedThread.value = thread
        val otherUser = thread.otherUser()
        if (thread.typeIs(ThreadType.Private1to1) && otherUser != null) {
            navigateWithBundle(
                R.id.chatDetailFragment,
                bundleOf("userID" to otherUser.entityID, "fromChatList" to true)
            )
        } else {
            navigateWithBundle(
                R.id.actionGoToGroupChat,
                bundleOf("thread" to thread.entityID, "fromChatList" to true)
            )
        }
    }

    /** The "new" sheet's choice (FragmentClickListener classId 1 opened it). */
    override fun callbackMethod(value: String) {
        viewModelChatList.mAddUserToGroupResponse.postValue(null)
        when (value) {
            "fromInvite" -> navigate(R.id.actionJoinPrivateGroup)
            "fromSendChat" -> navigateWithoutBackStack(
                R.id.groupChatFragment,
                bundleOf("fromSendChatNonCabo" to false)
            )
            "fromSendChatNonCabo" -> navigateWithBundle(
                R.id.goToShareAudio,
                bundleOf("fromSendChatNonCabo" to true)
            )
            else -> navigate(R.id.actionAddMessageGroup)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposableList.dispose()
        binding = null
    }
}
