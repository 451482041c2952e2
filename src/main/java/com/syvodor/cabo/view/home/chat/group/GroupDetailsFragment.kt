/*
 * Reads the thread id and the two image extras once in onCreate, fetches the thread from the local
 * database in onViewCreated, and fills the header, counts and manager-only rows through
 * setThreadData. setThreadData runs once at start and again on every matching Chat SDK event for
 * this id, until onDestroyView disposes the subscription. Row clicks either navigate with the
 * thread id or go through listener classes that take this fragment. onResume calls leaveGroup when
 * viewModel.adminAdded is set, and mLeaveGroupResponse carries the leave's result back.
 */
package com.syvodor.cabo.view.home.chat.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentGroupDetailsBinding
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.saveDeepLink
import com.syvodor.cabo.view.home.friendlist.SendChatFragmentActionClickListener
import com.syvodor.cabo.view.home.friendlist.SendChatFragmentInviteClickListener
import com.syvodor.cabo.view.home.friendlist.SendChatFragmentMenuClickListener
import com.syvodor.cabo.view.home.friendlist.SendChatFragmentVerifiedClickListener
import com.syvodor.cabo.view.home.friendlist.SendChatObserver
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap

/**
 * One group's details, opened from the chat's menu (action_to_chatDetailsFragment_to_chatGroupDetails)
 * with "thread" (entity id), "imageUrl" and "imageList" (a JSON array of the chat's image URLs).
 * Rows: edit (editGroupDetailsFragment), participants (viewAllParticipants), invite members
 * (addFriendsListFragment), share an invite link, shared content (viewAllSharedContentFragment),
 * the group's action log (groupActionFragment) and leave. An owner who leaves first picks who
 * takes the group over (viewAllParticipants in changeOwner mode); on return the leave goes on.
 */
class GroupDetailsFragment : RegularBaseFragment(R.layout.fragment_group_details, false) {

    var binding: FragmentGroupDetailsBinding? = null
    val viewModel: ChatListViewModel by activityViewModels()
    /**
     * Fetched once in onViewCreated. It is null when the id is empty or not stored locally, and
     * then leaving, sharing and filling the screen all do nothing.
     */
    var mThread: Thread? = null
    var mThreadId = ""
    var mImageUrl = ""
    /**
     * JSON array text, read only for its size and passed on unchanged to the shared-content
     * screen.
     */
    var mImageList = ""
    /**
     * Holds the thread event subscription until onDestroyView.
     */
    private val disposableList = DisposableMap()

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mThreadId = arguments?.getString("thread") ?: ""
        mImageUrl = arguments?.getString("imageUrl") ?: ""
        mImageList = arguments?.getString("imageList") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_details, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.fragment = this
        binding?.viewModel = viewModel
        logFBScreenView("Group details page", requireActivity())
        mThread = if (mThreadId.isNotEmpty()) ChatSDK.db().fetchThreadWithEntityID(mThreadId) else null

        binding?.toolbar?.findViewById<ImageView>(R.id.BackButton)?.setOnClickListener { popBackStack() }
        binding?.toolbar?.findViewById<ImageView>(R.id.LameenLogo)
            ?.setOnClickListener(SendChatFragmentMenuClickListener(this, 1))
        binding?.editGroupDetails?.setOnClickListener(SendChatFragmentActionClickListener(this, 1))
        binding?.inviteMembersLinear?.setOnClickListener(SendChatFragmentInviteClickListener(this, 1))
        binding?.leaveGroup?.setOnClickListener(SendChatFragmentVerifiedClickListener(this, 1))
        binding?.groupParticipantsLinear?.setOnClickListener {
            // A user who has no role left in the group is sent back instead of to the participant
            // list.
            if (!checkRole()) {
                navigateWithBundle(R.id.viewAllParticipants, bundleOf("thread" to mThreadId, "changeOwner" to false))
            } else {
                popBackStack()
            }
        }
        binding?.sharedContentLinear?.setOnClickListener {
            navigateWithBundle(R.id.viewAllSharedContentFragment, bundleOf("imageList" to mImageList))
        }
        binding?.groupActionLog?.setOnClickListener {
            navigateWithBundle(R.id.groupActionFragment, bundleOf("thread" to mThreadId))
        }
        // Uses the same role check as the participant row.
        binding?.shareInviteLink?.setOnClickListener {
            if (!checkRole()) shareInviteLink() else popBackStack()
        }

        viewModelChatList.mLeaveGroupResponse.observe(viewLifecycleOwner, SendChatObserver(this, 1))

        // Only events of these six types for this thread id refresh the screen. The source already
        // delivers on the main thread, so views can be set directly.
        ChatSDK.events().sourceOnMain()
            .filter(
                NetworkEvent.filterType(
                    EventType.ThreadDetailsUpdated,
                    EventType.ThreadMetaUpdated,
                    EventType.ThreadUsersUpdated,
                    EventType.ThreadUserRoleUpdated,
                    EventType.ThreadUserRemoved,
                    EventType.ThreadUserAdded
                )
            )
            .filter(NetworkEvent.filterThreadEntityID(mThreadId))
            .subscribe { setThreadData() }
            .let { disposableList.add(it) }
        // Fills the screen once now, since no event may arrive.
        setThreadData()
    }

    override fun onResume() {
        super.onResume()
        // adminAdded is reset before leaving, so a later resume does not start the leave twice.
        if (viewModel.adminAdded) {
            // The owner picked who takes the group over (ViewAllParticipants in changeOwner mode),
            // so the leave that started it goes on.
            viewModel.adminAdded = false
            leaveGroup()
        } else if (mThread != null && checkRole()) {
            popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops setThreadData from running against a destroyed view.
        disposableList.dispose()
        binding = null
    }

    // True when the current user has no role in this group (left or removed)
    fun checkRole(): Boolean {
        return ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser()) == "none"
    }

    /** Shows the loading overlay and leaves the group; mLeaveGroupResponse reports the result. */
    fun leaveGroup() {
        // Without a thread nothing happens, and the loader is not shown.
        val thread = mThread ?: return
        binding?.chatLoadingAnimation?.visibility = View.VISIBLE
        binding?.lottieLayer?.playAnimation()
        viewModelChatList.leaveThread(thread, false)
    }

    private fun setThreadData() {
        val thread = mThread ?: return
        binding?.groupDetailsName?.text = thread.name
        binding?.groupDetailsType?.text = getString(
            if (thread.type == ThreadType.PublicGroup) R.string.group_type_public else R.string.group_type_private
        )
        // Members are users whose role is neither "none" nor "banned": of four users with the
        // roles owner, admin, none and banned, two are counted.
        val members = thread.users.count {
            val role = ChatSDK.thread().roleForUserInGroup(thread, it)
            role != "none" && role != "banned"
        }
        binding?.groupParticipantsLinear?.text = getString(R.string.group_members_count, members)
        // Counts the entries of the JSON array, for example two for a list of two URLs. An empty
        // extra counts as zero, and so does a JSON null.
        val imageCount = if (mImageList.isNotEmpty()) (Gson().fromJson(mImageList, ArrayList::class.java)?.size ?: 0) else 0
        binding?.sharedContentLinear?.text = getString(R.string.group_shared_count, imageCount)
        // The thread's own image URL wins over the imageUrl extra whenever it is non-null, even
        // when it is empty; an empty or missing URL loads the placeholder.
        val imageUrl = thread.imageUrl ?: mImageUrl
        binding?.groupDetailsImage?.let {
            Glide.with(this)
                .load(if (imageUrl.isNullOrEmpty()) R.drawable.ic_placeholder else Utils.getProperImageUrl(imageUrl))
                .placeholder(R.drawable.ic_placeholder)
                .into(it)
        }
        val role = ChatSDK.thread().roleForUserInGroup(thread, ChatSDK.currentUser())
        // Only the owner and admins edit the group or read its action log.
        val isManager = role == "owner" || role == "admin"
        binding?.editGroupDetails?.visibility = if (isManager) View.VISIBLE else View.GONE
        binding?.groupActionLog?.visibility = if (isManager) View.VISIBLE else View.GONE
    }

    /** Saves a new invite link for this group on the server and hands it to the share sheet. */
    private fun shareInviteLink() {
        val thread = mThread ?: return
        val link = GroupInviteLink.create(requireContext(), thread)
        // The save runs in the view model's scope, so it goes on after this screen closes; the
        // share sheet opens without waiting for it to finish.
        viewModel.viewModelScope.launch { viewModel.saveDeepLink(link) }
        logFBEvent(requireActivity(), "group_invite_link_share")
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.group_invite_link_message, thread.name ?: "", link))
        }
        startActivity(Intent.createChooser(send, getString(R.string.share_group_invite_link)))
    }
}
