/*
 * Shows another user's profile and lets the viewer connect, disconnect, cancel an invite, open a
 * chat, send an invite, block the user, or go to onboarding. The profile comes from one of two
 * places. It can arrive as JSON in the "friendList" argument, which onCreateView decodes and posts
 * to viewModel.friendLiveData. Otherwise, when a usable userID is present, onResume requests it
 * through fetchFriendDetails. onResume also registers the observers for friend, thread and block
 * results, and the click handlers set in onViewCreated branch on the relation value of the shared
 * userData field.
 */
package com.syvodor.cabo.view.home.settings.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentFriendProfileBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.getInitials
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.home.chat.blockUser
import com.syvodor.cabo.view.home.chat.deleteFriendConnection
import com.syvodor.cabo.view.home.chat.group.FragmentDataObserver
import com.syvodor.cabo.view.home.chat.group.FragmentResultObserver
import com.syvodor.cabo.view.home.chat.chatdetail.BlockConfirmationDialog
import com.syvodor.cabo.view.home.friendlist.CancelInviteDialog
import com.syvodor.cabo.view.home.friendlist.DisconnectUserDialog
import com.syvodor.cabo.view.home.friendlist.RequestConfirmationDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK

@AndroidEntryPoint
class FriendsProfileFragment : Hilt_FriendsProfileFragment(R.layout.fragment_friend_profile, false) {

    /**
     * Scoped to this fragment by the viewModels() delegate; the same instance is bound into the
     * layout and returned from getViewModelClass.
     */
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Nullable because the view can be destroyed while the fragment instance survives; every use
     * goes through safe calls since onDestroyView resets it to null.
     */
    var binding: FragmentFriendProfileBinding? = null
    /**
     * The profile every click handler reads. It is assigned in onCreateView only when the
     * arguments carry non-empty "friendList" JSON, and onResume fetches details only while it is
     * still null.
     */
    var userData: Friend? = null
    /**
     * Empty when the "userID" argument is missing; onResume skips fetching for "" and "0", and any
     * other value must be numeric because it is passed through toLong.
     */
    var userId: String = ""
    /**
     * In the chat handler a true value sends a friend down the second branch, which pops back
     * instead of opening the thread.
     */
    var isFromContact: Boolean = false


    /**
     * Hands the fragment-scoped view model to the base class.
     */
    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DataBindingUtil inflation allows the layout to bind viewModel and this fragment; using
        // viewLifecycleOwner stops bound LiveData updates once the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_profile, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.fragment = this
        userId = arguments?.getString("userID") ?: ""
        // Checking containsKey first keeps the default false when the key is absent.
        if (arguments?.containsKey("isFromContact") == true)
            isFromContact = arguments?.getBoolean("isFromContact") ?: false
        // Friend data passed in the arguments is shown right away
        if (arguments?.containsKey("friendList") == true && arguments?.getString(
                "friendList"
            ) != ""
        ) {
            val gson = Gson()
            // Gson builds a Friend from the argument string; the check above has already excluded
            // a missing key and an empty string.
            userData = gson.fromJson(
                arguments?.getString("friendList"),
                Friend::class.java
            )
            // Posting to friendLiveData sends decoded data through the same LiveData the fetch
            // path fills. The observer is only attached in onResume, but LiveData delivers the
            // latest value when an observer becomes active, so it is not lost.
            lifecycleScope.launch {
                viewModel.friendLiveData.postValue(Resource(Resource.Status.SUCCESS, userData!!, null))
            }

        }
        return binding?.root

    }

    /**
     * Clears the overlay keyed by R.id.disableView in case a block request was still loading when
     * the fragment was destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoadingProgress(R.id.disableView)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment stays
        // on the back stack.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs another view.
        logFBScreenView("Friend profile page", requireActivity())
        // "0" is treated like a missing id, so neither value triggers a fetch.
        if (userId.isNotEmpty() && userId != "0") {
            // Hides the profile layout whenever a usable userId exists, including when userData
            // already came from the arguments.
            binding?.rootLayout?.visibility = View.GONE
            if (userData == null) {
                // Fetches only if the network is available and the flag is true, otherwise shows a
                // network error alert; it is called just below with true, so the network check
                // alone decides.
                val closure: (Boolean) -> Unit = {
                    if (requireActivity().isNetworkAvailable(this) && it) {
                        viewModel.fetchFriendDetails(userId.toLong())
                    } else {
                        showSimpleAlert(
                            getString(R.string.label_network_error),
                            getString(R.string.msg_network_error),
                        )
                    }
                }
                closure(true)
            }
        }

        // Removing earlier observers first keeps repeated resumes from stacking observers, which
        // would repeat the toast and back navigation for a single block result.
        viewModelChatList.blockLiveData.removeObservers(viewLifecycleOwner)
        viewModelChatList.blockLiveData.observe(viewLifecycleOwner, { it ->
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // On success the fragment leaves the back stack, then the overlay is hidden
                    // and a confirmation toast is shown.
                    popBackStack()
                    hideLoadingProgress(R.id.disableView)
                    showToast(getString(R.string.block_success))
                }
                Resource.Status.ERROR -> {
                    hideLoadingProgress(R.id.disableView)
                    showToast(getString(R.string.msg_unknown_error))
                }
                Resource.Status.LOADING -> {
                    // LOADING shows the overlay that SUCCESS and ERROR both hide; other statuses
                    // are ignored.
                    showLoadingProgress(R.id.disableView)
                }
                else -> {}
            }
        })
        viewModelChatList.threadLiveData.observe(viewLifecycleOwner, FragmentResultObserver(this, 1))
        // Receives both the friend posted from the arguments in onCreateView and the result of
        // fetchFriendDetails.
        viewModel.friendLiveData.observe(viewLifecycleOwner, FragmentDataObserver(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once into a local; user details and primary language are fetched only while the
        // fragment is attached, using the activity's base context.
        val activity = activity
        if (activity != null) {
            viewModel.fetchUserDetails()
            viewModel.fetchPrimaryLanguageAndShow(activity.baseContext)
        }
        binding?.ivBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }
        })
        // One relation value picks the title, the dialog class and the OK action. For example,
        // relation 2 gives the disconnect title and DisconnectUserDialog, 5 gives cancel invite
        // and CancelInviteDialog, and anything else, including a null userData, gives connect and
        // RequestConfirmationDialog.
        binding?.connectButton?.setOnClickListener {
            requireActivity().run {
                val title = when (userData?.relation) {
                    2 -> {
                        getString(R.string.disconnect)
                    }

                    5 -> {
                        getString(R.string.cancel_invite)
                    }

                    else -> {
                        getString(R.string.connect)
                    }
                }
                val dialog = when (userData?.relation) {
                    2 -> {
                        DisconnectUserDialog(this@FriendsProfileFragment)
                    }
                    5 -> {
                        CancelInviteDialog(this@FriendsProfileFragment)
                    }
                    else -> {
                        RequestConfirmationDialog(this@FriendsProfileFragment)
                    }
                }
                dialog.cancelable = true
                // Builds "<are you sure want to> <title> <with>" plus a newline and the name. For
                // example, with relation 5, firstName "A" and isLastNamePrivate "true", the text
                // ends in "A ?".
                dialog.descTextView.text = StringBuilder().
                append(getString(R.string.are_you_sure_want_to)).
                append(" ").
                append(title).
                append(" ").
                append(getString(R.string.with)).
                append("\n").
                append(when {
                    // Relations 2 and 5 compare the raw isLastNamePrivate string; every other
                    // relation lets Utils.getIsLastNamePrivate decide from both the last name and
                    // the flag.
                    userData?.relation == 2 || userData?.relation == 5 -> {
                        if (userData?.isLastNamePrivate == "true")
                            userData?.firstName
                        else userData?.firstName + " " + userData?.lastName
                    }
                    Utils.getIsLastNamePrivate(userData?.lastName, userData?.isLastNamePrivate) == "true" ->
                        userData?.firstName
                    else -> userData?.firstName + " " + userData?.lastName
                }).
                append(" ?")
                // The close icon only dismisses; no request is made.
                dialog.closeIcon.setOnClickListener {
                    dialog.dialog?.dismiss()
                }

                // The dialog is dismissed before acting, and the relation is read again at click
                // time to pick the action.
                dialog.okButton.setOnClickListener {
                    dialog.dialog?.dismiss()
                    when (userData?.relation) {
                        2 -> {
                            userData?.chatID?.let {
                                // Runs in lifecycleScope, so the call is tied to this fragment's
                                // lifecycle.
                                lifecycleScope.launch { viewModelChatList.deleteFriendConnection(it) }

                            }
                            userData?.run {
                                val request = ConnectionRequest()
                                request.type = 3
                                request.userId = userID
                                request.userName = Utils.getDisplayName(this)
                                request.userImage = imageName
                                // Reaching this line requires primaryLanguage and chatID to be
                                // non-null, since !! throws otherwise.
                                request.userLanguage = this.primaryLanguage!!
                                request.userChatId = chatID!!
                                request.date = System.currentTimeMillis()
                                showToast(getString(R.string.request_sent))
                            }

                        }

                        5 -> {
                            userData?.chatID?.let {
                                lifecycleScope.launch { viewModelChatList.deleteFriendConnection(it) }
                            }
                            userData?.run {
                                val request = ConnectionRequest()
                                request.type = 1
                                request.userId = userID
                                request.userName = Utils.getDisplayName(this)
                                request.userImage = imageName
                                request.userLanguage = this.primaryLanguage!!
                                request.userChatId = chatID!!
                                request.date = System.currentTimeMillis()
                                showToast(getString(R.string.request_deleted))
                            }

                        }
                        else -> {
                            userData?.chatID?.let {
                                // Unlike the delete path, the friend request is sent directly
                                // rather than launched in a coroutine.
                                viewModelChatList.sendFriendRequest(it)
                            }
                            userData?.run {
                                val request = ConnectionRequest()
                                request.type = 4
                                request.userId = userID
                                request.userName = Utils.getDisplayName(this)
                                request.userImage = imageName
                                request.userLanguage = this.primaryLanguage!!
                                request.userChatId = chatID!!
                                request.date = System.currentTimeMillis()
                                showToast("Request sent.")
                            }

                        }
                    }
                }
                // The dialog is created and shown only after its text and listeners are set.
                dialog.create().show()
            }
        }
        // The decision tree works as follows. A friend not reached from contacts gets the chat
        // thread opened, while a friend from contacts pops back. A non-friend with relation 2 also
        // gets the thread opened, relation 5 gets a connect dialog, and any other relation gets an
        // SMS invite if a phone number exists or an app share otherwise.
        binding?.chatButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Nothing happens while no profile is loaded.
                if (userData != null)
                    if (viewModelChatList.isFriend(userData?.chatID.orEmpty()) && !isFromContact) {
                        // The network check comes before selecting the thread; return leaves
                        // onSingleClick without logging analytics.
                        if (requireContext().isNetworkAvailable(this@FriendsProfileFragment).not()) {
                            showToast(getString(R.string.msg_network_error))
                            return
                        }
                        if (userData?.chatID != null) {
                            hideKeyboard()
                            // An empty string is passed if chatID becomes null after the check
                            // above.
                            viewModelChatList.setSelectedThread(userData?.chatID.orEmpty())
                            FBAnalyticsHelper.logEvent(requireActivity(), "contact_chat_click")
                        } else
                            showToast(getString(R.string.msg_unknown_error))
                    } else {
                        // A friend reached from contacts goes back to the previous screen.
                        if (viewModelChatList.isFriend(userData?.chatID.orEmpty())) {
                            popBackStack()
                        } else {
                            if (userData?.relation == 2) {
                                if (requireContext().isNetworkAvailable(this@FriendsProfileFragment).not()) {
                                    showToast(getString(R.string.msg_network_error))
                                    return
                                }
                                if (userData?.chatID != null) {
                                    hideKeyboard()
                                    viewModelChatList.setSelectedThread(userData?.chatID.orEmpty())
                                    FBAnalyticsHelper.logEvent(
                                        requireActivity(),
                                        "contact_chat_click"
                                    )
                                } else
                                    showToast(getString(R.string.msg_unknown_error))
                            } else if (userData?.relation == 5) {
                                // This dialog is built with a context, while the connect button's
                                // dialogs receive the fragment.
                                RequestConfirmationDialog(requireContext()).run {
                                    cancelable = true
                                    descTextView.text =
                                        StringBuilder().append("Are you sure want to connect with\n")
                                            .append(
                                                if (userData!!.relation == 2 || userData!!.relation == 5) {
                                                    if (userData?.isLastNamePrivate == "true")
                                                        userData!!.firstName
                                                    else userData!!.firstName + " " + userData!!.lastName
                                                } else {
                                                    userData!!.firstName + " " + userData!!.lastName
                                                }
                                            ).append(" ?").toString()
                                    closeIconClickListener {
                                    }
                                    dialog?.dismiss()
                                    // The OK action sends a friend request for chatID and confirms
                                    // with the connection_sent toast.
                                    okButtonClickListener {
                                        dialog?.dismiss()
                                        userData?.chatID?.let {
                                            viewModelChatList.sendFriendRequest(it)
                                        }
                                        userData!!.run {
                                            val request = ConnectionRequest()
                                            request.type = 4
                                            request.userId = userID
                                            request.userName = Utils.getDisplayName(this)
                                            request.userImage = imageName
                                            request.userLanguage = this.primaryLanguage!!
                                            request.userChatId = chatID!!
                                            request.date = System.currentTimeMillis()
                                            showToast(getString(R.string.connection_sent))
                                        }
                                    }
                                    create().show()
                                }
                            } else {
                                // SMS and share errors are caught and printed so the click cannot
                                // crash the screen; the invite event is logged either way.
                                try {
                                    if (!userData?.phoneNumber.isNullOrEmpty())
                                        Utils.sendSMSInvite(
                                            requireActivity(),
                                            userData?.phoneNumber.orEmpty()
                                        )
                                    else
                                        Utils.shareApp(requireContext(), "")
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                                FBAnalyticsHelper.logEvent(requireActivity(), "contact_invite_click")
                            }
                        }
                    }
            }
        })
        binding?.blockButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Opens the confirmation only when the network is available; it is invoked with
                // true, so only the network check can route to the alert.
                val closure: (Boolean) -> Unit = {
                    if (requireActivity().isNetworkAvailable(this@FriendsProfileFragment) && it) {
                        BlockConfirmationDialog(requireContext()).run {
                            cancelable = true
                            closeIconClickListener {

                            }
                            okButtonClickListener {
                                dialog?.dismiss()
                                // Looks up or creates the local ChatSDK User for the friend's
                                // chatID, so there is an entity to pass to blockUser.
                                val blockUser =
                                    ChatSDK.db().fetchOrCreateEntityWithEntityID<User>(
                                        User::class.java,
                                        userData?.chatID
                                    )
                                // The outcome comes back through blockLiveData, which the onResume
                                // observer turns into the overlay, toast and back navigation.
                                viewModelChatList.blockUser(blockUser)
                            }
                            create().show()
                        }
                        // Logged once the confirmation dialog is shown, whether or not the user
                        // then confirms.
                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_block_click")
                    } else {
                        showSimpleAlert(
                            getString(R.string.label_network_error),
                            getString(R.string.msg_network_error),
                        )
                    }

                }
                closure(true)
            }
        })
        binding?.ivCabo?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Onboarding receives isLoggedIn = true through the navigation bundle.
                val args = bundleOf(
                    "isLoggedIn" to true
                )
                navigateWithBundle(R.id.action_fragmentTabItem_to_onBoarding, args)
                FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
            }
        })
    }
}
