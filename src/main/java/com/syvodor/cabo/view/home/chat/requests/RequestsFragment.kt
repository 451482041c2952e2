/*
 * Shows the signed-in user's incoming connection requests in a list and turns taps on each row
 * into accept, reject, block or delete actions. The list comes from a repository LiveData keyed by
 * the current chat user's entity ID. The actions run as coroutines on the parent fragment's
 * HomeViewModel, and its chatRequest, friendRequest and block LiveData drive the progress bar and
 * toasts. The adapter lives in this fragment's own ChatListViewModel and reports clicks back here,
 * because onViewCreated registers the fragment as its click listener. A successful block then goes
 * on to delete that user's pending request.
 */
package com.syvodor.cabo.view.home.chat.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentRequestsBinding
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.FriendRequestResource
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.event.WizardEvent
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.HomeViewModel
import com.syvodor.cabo.view.home.blockUser
import com.syvodor.cabo.view.home.deleteFriendRequest
import com.syvodor.cabo.view.home.fetchAndSaveFriendDetailsAndNotify
import kotlinx.coroutines.launch
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.chatdetail.BlockConfirmationDialog
import dagger.hilt.android.AndroidEntryPoint
import sdk.chat.core.session.ChatSDK

@AndroidEntryPoint
class RequestsFragment : Hilt_RequestsFragment() ,OnListItemClickListener{

    /**
     * Nullable because it exists only between onCreateView and onDestroyView; every access uses ?.
     * so late calls after the view is gone do nothing.
     */
    var binding: FragmentRequestsBinding? = null

    val viewModel by viewModels<ChatListViewModel>()

    /**
     * Scoped to the parent fragment, so this screen shares one HomeViewModel instance and its
     * LiveData with the parent; requireParentFragment throws if this fragment is not nested.
     */
    val homeViewModel by viewModels<HomeViewModel>({requireParentFragment()})

    /**
     * Hands the base class this fragment's own ChatListViewModel, not the shared HomeViewModel.
     */
    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_requests, container, false)
        return binding?.root
    }

    /**
     * The item is cast to ConnectionRequest without a check, so any other type throws
     * ClassCastException. Action 1 deletes by request id; any other action is dispatched on the
     * clicked view's id.
     */
    override fun onListItemClick(item: Any, view: View, action: Int) {
        val clickItem = item as ConnectionRequest
        if(action == 1){
            viewModel.deleteRequest(clickItem.id)
            // Resets the shared MainActivity flag as soon as the delete is requested, not when it
            // finishes.
            MainActivity.cRequestStatus = false
        }else{
            when(view.id){
                R.id.acceptButton -> {
                    // Copies the request sender's name, id, language, chat id and image into a new
                    // Friend; the block branch repeats the same mapping.
                    val friend = Friend()
                    friend.firstName = clickItem.userName
                    friend.userID = clickItem.userId
                    friend.primaryLanguage = clickItem.userLanguage
                    friend.chatID = clickItem.userChatId
                    friend.imageName = clickItem.userImage
                    // Runs in homeViewModel's scope, so the work keeps going even if this
                    // fragment's view is destroyed first.
                    homeViewModel.viewModelScope.launch {
                        homeViewModel.fetchAndSaveFriendDetailsAndNotify(friend, 2)
                    }
                    FBAnalyticsHelper.logEvent(
                        requireActivity(),
                        "request_friend_accept_click"
                    )
                }
                R.id.rejectButton -> {
                    // Reject deletes by the sender's userId, whereas action 1 deletes by the
                    // request's own id.
                    homeViewModel.viewModelScope.launch { homeViewModel.deleteFriendRequest(clickItem.userId) }
                    FBAnalyticsHelper.logEvent(
                        requireActivity(),
                        "request_friend_reject_click"
                    )
                }
                // Blocking waits for confirmation. The close icon gets an empty handler and the
                // dialog is cancelable, so the user can back out without blocking anyone.
                R.id.blockRequestButton -> {
                    val confirmationDialog =
                        BlockConfirmationDialog(requireContext())
                    confirmationDialog.cancelable = true
                    confirmationDialog.closeIconClickListener { }
                    // Dismisses the dialog before launching blockUser; the outcome is handled by
                    // the blockLiveData observer below.
                    confirmationDialog.okButtonClickListener {
                        confirmationDialog.dialog?.dismiss()
                        // the block is saved as a Friend built from the request's sender fields
                        val friend = Friend()
                        friend.firstName = clickItem.userName
                        friend.userID = clickItem.userId
                        friend.primaryLanguage = clickItem.userLanguage
                        friend.chatID = clickItem.userChatId
                        friend.imageName = clickItem.userImage
                        homeViewModel.viewModelScope.launch { homeViewModel.blockUser(friend) }
                    }
                    confirmationDialog.create().show()
                    // Logged when the dialog is shown, whether or not the user goes on to confirm.
                    FBAnalyticsHelper.logEvent(
                        requireActivity(),
                        "request_friend_block_click"
                    )
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        logFBScreenView("Requests page", requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the view model and fragment to the layout's binding expressions.
        binding?.viewModel = viewModel
        binding?.fragment = this
        viewModel.apply {
            // Setting onClick routes every row click in the adapter to onListItemClick above.
            chatRequestsAdapter.apply {
                onClick = this@RequestsFragment
            }
        }
        // All observers use viewLifecycleOwner, so they are removed at onDestroyView and re-added
        // cleanly on the next onViewCreated without piling up.
        homeViewModel.chatRequestLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                ChatRequestResource.Status.SUCCESS -> {
                    hideLoadingProgress(R.id.progressBar)
                }
                ChatRequestResource.Status.LOADING -> {
                    showLoadingProgress(R.id.progressBar)
                }
                // EXIST_FRIEND stops the progress bar and shows the already-a-friend error instead
                // of a generic failure.
                ChatRequestResource.Status.EXIST_FRIEND -> {
                    hideLoadingProgress(R.id.progressBar)
                    showToast(getText(R.string.err_already_friend).toString())

                }
                ChatRequestResource.Status.ERROR -> {
                    hideLoadingProgress(R.id.progressBar)
                    showToast("${it.message}")
                }
                else -> {
                }
            }
        })
        // With no current user or an empty entityID no list observer is attached, so the adapter
        // stays empty and the empty-state view keeps its layout visibility.
        ChatSDK.currentUser()?.let { user ->
            if (!user.entityID.isNullOrEmpty()) {
                viewModel.caboRepository.getFriendRequestsLiveData(
                    user.entityID ?: ""
                ).observe(viewLifecycleOwner, { data ->
                    viewModel.chatRequestsAdapter.apply {
                        // Each emission replaces the whole list and redraws every row.
                        this.data = data
                        notifyDataSetChanged()
                    }
                    // A null or empty list shows the empty-state view; one or more requests hide
                    // it.
                    if (data.isNullOrEmpty()) {
                        binding?.emptyState?.let { it2 ->
                            it2.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.emptyState?.let { it2 ->
                            it2.visibility = View.GONE
                        }
                    }
                })
            }
        }

        // Only SUCCESS hides the progress bar here; every other status is ignored.
        homeViewModel.friendRequestLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                FriendRequestResource.Status.SUCCESS -> {
                    hideLoadingProgress(R.id.progressBar)
                }
                else -> {
                }
            }
        })
        homeViewModel.blockLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideLoadingProgress(R.id.progressBar)
                    showToast(getString(R.string.block_success))
                    // Casts the result data to Friend, so the block result must carry the Friend
                    // that was blocked or this throws.
                    val friend = it.data as Friend
                    // drop the pending request of the blocked user
                    homeViewModel.viewModelScope.launch { homeViewModel.deleteFriendRequest(friend.userID) }
                }
                Resource.Status.ERROR -> {
                    hideLoadingProgress(R.id.progressBar)
                    showToast(getString(R.string.msg_unknown_error))
                }
                Resource.Status.LOADING -> {
                    showLoadingProgress(R.id.progressBar)
                }
                else -> {
                }
            }
        })
        // The empty state is configured once per view creation: title text, hidden subtitle, and
        // the sync button hidden when contacts are already synced.
        binding?.emptyState?.findViewById<TextView>(R.id.txtTitle)?.text =
            getString(R.string.empty_state_title_requests)
        if (viewModel.settingsRepository.isContactSynced) {
            binding?.emptyState?.findViewById<Button>(R.id.btnSyncContacts)?.visibility = View.GONE
        }
        binding?.emptyState?.findViewById<TextView>(R.id.txtSubTitle)?.visibility = View.GONE
        binding?.emptyState?.findViewById<Button>(R.id.btnInviteFriends)?.setOnClickListener {
            // Each empty-state button publishes a WizardEvent with its own code (0, 1 or 2)
            // stamped with the current time.
            RxBus.publish(WizardEvent(0, System.currentTimeMillis()))
        }
        binding?.emptyState?.findViewById<Button>(R.id.btnSyncContacts)?.setOnClickListener {
            RxBus.publish(WizardEvent(1, System.currentTimeMillis()))
        }

        binding?.emptyState?.findViewById<Button>(R.id.btnEditLanguage)?.setOnClickListener {
            RxBus.publish(WizardEvent(2, System.currentTimeMillis()))
        }
    }

}
