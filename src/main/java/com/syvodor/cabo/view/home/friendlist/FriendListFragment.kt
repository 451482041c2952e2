/*
 * Shows the user's contacts and friends in a searchable list and runs the action each row stands
 * for. The repository's contacts LiveData and several view model LiveData sources are observed
 * through helper observers that receive this fragment. The search box feeds
 * SetupSearchTextWatcher, and filterList provides the text matching. Row taps arrive in
 * onListItemClick, which opens a profile, asks to confirm a connection request, opens a chat or
 * sends an invite. The binding exists only between onCreateView and onDestroyView, so every use of
 * it goes through safe calls, and the activity-scoped ChatListViewModel carries state across
 * screens.
 */
package com.syvodor.cabo.view.home.friendlist

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentFriendListBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.OnUserSelectedListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SimpleDialog
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.fetchFriendListBaseCall
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.home.chat.group.ChatSearchFragmentObserver
import com.syvodor.cabo.view.home.chat.synFriendListAPI
import com.syvodor.cabo.view.login.FragmentDataObserver
import com.syvodor.cabo.view.login.FragmentObserver
import com.syvodor.cabo.view.settings.FriendListClickListener
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK
import java.util.Locale

/**
 * Receives list-item taps, picks from the multiple-users dialog and the add-group sheet's choice;
 * the generated Hilt base is given the layout id and a flag.
 */
@AndroidEntryPoint
class FriendListFragment :
    Hilt_FriendListFragment(R.layout.fragment_friend_list, true),
    OnListItemClickListener, OnUserSelectedListener,
    AddGroupBottomSheet.AddGroupBottomSheetInterface {

    /**
     * Scoped to the activity, so flags such as isCalledFriendsList and values such as
     * threadLiveData are shared with other fragments of the same activity and outlive this view.
     */
    val viewModel: ChatListViewModel by activityViewModels()
    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    var friendsListAdapter: FriendsListAdapter? = null
    /**
     * These paging and list fields are not read in this class; helpers built with this fragment,
     * such as FriendListScrollListener, can reach them as public fields.
     */
    var isNextPageCalled: Boolean = false
    var isLoading: Boolean = false
    var pageNo: Int = 0
    var sortedFriend: List<Friend>? = null
    var sortedLocalFriend: ArrayList<Friend>? = arrayListOf()
    var mFilteredList: ArrayList<Friend>? = arrayListOf()
    /**
     * onUserSelected dismisses this dialog, so it must be assigned before that callback runs, or
     * the access throws UninitializedPropertyAccessException.
     */
    lateinit var multipleUsersDialog: AlertDialog
    var dFilteredList: MutableList<Friend>? = arrayListOf()
    var optionSheetMain: AddGroupBottomSheet? = null
    var optionSheet:  AddContactBottomSheet? = null

    var binding: FragmentFriendListBinding? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_friend_list, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        friendsListAdapter = null
    }

    /**
     * A position of 1 always opens the profile, whatever the row; every other value goes to the
     * row's own action.
     */
    override fun onListItemClick(obj: Any, view: View, position: Int) {
        // The adapter must pass a Friend here; any other object makes this cast throw.
        val friendItem = obj as Friend
        if (position == 1) {
            // The id is passed as a string, and the whole row is serialized to JSON with Gson
            // under friendList.
            val bundle = bundleOf(
                "userID" to friendItem.userID.toString(),
                "isFromContact" to true,
                "relationValue" to friendItem.relation,
                "friendList" to Gson().toJson(friendItem)

            )
            navigateWithBundle(R.id.action_global_profileFragment, bundle)
            // Clearing the search box and posting null to the search-result LiveData resets the
            // search when leaving for the profile.
            binding?.etSearch?.setText("")
            viewModel.userSearchApiLiveData.postValue(null)
        } else {
            // Only rows with one of these two screen-name markers handle the btnImport and
            // buttonSyncInfo taps. Any other view id on such a row falls through to the relation
            // handling below.
            if (friendItem.screenName == "@!%@" || friendItem.screenName == "@!%@@!%@") {
                if (view.id == R.id.btnImport) {
                    // Dexter reports the READ_CONTACTS result to the listener later, so the
                    // analytics event below is logged when the check starts, not when permission
                    // is granted.
                    activity?.let {
                        Dexter.withContext(it)
                            .withPermission(Manifest.permission.READ_CONTACTS)
                            .withListener(CheckContactsPermissionListener(this@FriendListFragment, it))
                            .check()
                    }
                    FBAnalyticsHelper.logEvent(
                        requireActivity(),
                        "contact_import_click"
                    )
                    // Returning here skips the relation handling and the search-box clear at the
                    // end of the method.
                    return
                } else if (view.id == R.id.buttonSyncInfo) {
                    val message = getString(R.string.sync_info_desc)
                    val infoDialog = SimpleDialog(requireContext())
                    infoDialog.descText.text = message
                    infoDialog.titleText.text = ""
                    infoDialog.cancelable = true
                    infoDialog.closeIconClickListener { }
                    infoDialog.create().show()
                    return
                }
            }

            // Relation 5 leads to a connection request; the network is checked first, so no dialog
            // opens while offline.
            if (friendItem.relation == 5) {
                if (!requireContext().isNetworkAvailable(this)) {
                    val toastMessage = getString(R.string.msg_network_error)
                    showToast(toastMessage)
                    return
                }
                val confirmDialog = RequestConfirmationDialog(requireContext())
                confirmDialog.cancelable = true
                confirmDialog.descTextView.text = buildString {
                    append("Are you sure want to connect with").append("\n")
                    append(
                        if (friendItem.relation == 2 || friendItem.relation == 5) {
                            if (friendItem.isLastNamePrivate == "true") friendItem.firstName else "${friendItem.firstName} ${friendItem.lastName}"
                        } else "${friendItem.firstName} ${friendItem.lastName}"
                    ).append(" ?")
                }

                confirmDialog.closeIcon.setOnClickListener {
                    confirmDialog.dialog?.dismiss()
                }
                confirmDialog.dialog?.dismiss()
                confirmDialog.okButton.setOnClickListener {
                    // The request is sent only on an OK tap; the action gets the dialog, the row
                    // and this fragment.
                    SendConnectionRequestAction(confirmDialog, friendItem, this).invoke()
                }
                confirmDialog.create().show()
            } else if (friendItem.relation == 2) {
                if (!requireContext().isNetworkAvailable(this)) {
                    val toastMessage = getString(R.string.msg_network_error)
                    showToast(toastMessage)
                    return
                }
                if (friendItem.chatID != null) {
                    hideKeyboard()
                    viewModel.setSelectedThreads(friendItem)
                    FBAnalyticsHelper.logEvent(
                        requireActivity(),
                        "contact_chat_click"
                    )
                } else {
                    showToast(getString(R.string.msg_unknown_error))
                }
            } else {
                // Any other relation sends an invite, by SMS when a phone number exists and
                // through the share sheet otherwise; failures are only printed, and the analytics
                // event is still logged.
                try {
                    if (friendItem.phoneNumber.isNotEmpty()) {
                        Utils.sendSMSInvite(requireActivity(), friendItem.phoneNumber)
                    } else {
                        Utils.shareApp(requireContext(), "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                FBAnalyticsHelper.logEvent(
                    requireActivity(),
                    "contact_invite_click"
                )
            }

            binding?.etSearch?.setText("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.fragment = this
        friendsListAdapter = FriendsListAdapter()

        // The root controller is looked up only once, from the activity's nav_host_fragment view,
        // and only while this fragment is attached.
        if (isAdded && rootNavController == null) {
            val navHostFragment = requireActivity().findViewById<View>(R.id.nav_host_fragment)
            if (navHostFragment != null) {
                rootNavController = Navigation.findNavController(navHostFragment)
            }
        }
        // The view model is activity-scoped, so a thread result from an earlier screen could still
        // be held here. Seeding an ERROR state with null data means FragmentDataObserver,
        // attached below, first receives that state instead.
        viewModel.threadLiveData.value = Resource(Resource.Status.ERROR, null, "")
        val emptyViewText = binding?.emptyView?.findViewById<TextView>(R.id.tvDesc)
        emptyViewText?.text = getString(R.string.contact_capability)

        viewModel.getCurrentUser()


        // Observer code 1 handles the repository's contacts; updateList reuses the same observer
        // type and code to push a list by hand.
        viewModel.caboRepository.getContactsAndFriends().observe(viewLifecycleOwner, FragmentObserver(this, 1))

        binding?.etSearch?.addTextChangedListener(SetupSearchTextWatcher(this))

        // The flag is reset just before it is tested, so the friend-list fetch runs on every view
        // creation and the flag is left true for other readers.
        viewModel.isCalledFriendsList = false
        if (!viewModel.isCalledFriendsList) {
            viewModel.isCalledFriendsList = true
            lifecycleScope.launch { viewModel.fetchFriendListBaseCall() }
        }
        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed, matching the point where binding becomes null.
        viewModel.userSearchApiLiveData.observe(viewLifecycleOwner, FriendListSearchObserver(this))

        viewModel.threadLiveData.observe(
            viewLifecycleOwner,
            FragmentDataObserver(this, 2)
        )

        viewModel.contactSyncStatus.statusLD.observe(
            viewLifecycleOwner,
            ChatSearchFragmentObserver(this, 1)
        )

        viewModel.userSearchLiveData.observe(viewLifecycleOwner, FriendListStatusObserver(this))

        binding?.addButton?.visibility = View.VISIBLE
        binding?.searchBack?.setOnClickListener(FriendListClickListener(this))

        binding?.testContactsRecyclerView?.adapter = friendsListAdapter
        friendsListAdapter?.onClick = this

        binding?.testContactsRecyclerView?.let {
            // The listener gets the recycler's layout manager, from which it can tell how far the
            // list has scrolled.
            it.addOnScrollListener(FriendListScrollListener(this@FriendListFragment, it.layoutManager))
        }
        lifecycleScope.launch {
            binding?.addButton?.let { daoCal -> Utils.getBounceAnimation(daoCal, 1, 300).start() }
        }
        // OnSingleClickListener guards against repeated taps; the sheet it opens calls back into
        // callbackMethod.
        binding?.addButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                if (!requireContext().isNetworkAvailable(this@FriendListFragment)) {
                    val toastMessage = getString(R.string.msg_network_error)
                    showToast(toastMessage)
                    return
                }
                optionSheetMain = AddGroupBottomSheet()
                optionSheetMain?.show(parentFragmentManager, optionSheetMain?.tag)
                optionSheetMain?.setCallBack(this@FriendListFragment,"contact")
            }
        })
        // Tied to viewLifecycleOwner, so the callback is removed with the view; with search open,
        // a back press closes it through searchBack's click handler, otherwise it finishes the
        // activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding?.searchBack?.isVisible == true) {
                    binding?.searchBack?.performClick()
                } else {
                    requireActivity().finish()
                }
            }
        })
    }


    /**
     * The update is skipped only when the new list is empty and equal to the adapter's current
     * list; a null adapter makes the comparison false, and the safe calls below then do nothing.
     */
    fun setAdapterCommon(mFriendList: List<Friend>) {
        if (
            mFriendList.isEmpty() && friendsListAdapter?.mFriends == mFriendList
        ) {
        } else {

            // While a ChatSDK session is authenticated with a known user, the row whose chatID
            // equals that user's entityID is filtered out, so the current user does not list
            // themself.
            if (ChatSDK.auth() != null && ChatSDK.auth().isAuthenticatedThisSession() && ChatSDK.currentUser() != null && ChatSDK.currentUser().entityID != null)
                friendsListAdapter?.setAdapterData(mFriendList.filter { it.chatID != ChatSDK.currentUser().entityID ?: "" }.toMutableList())
            else
                friendsListAdapter?.setAdapterData(mFriendList)
        }
    }

    /** Shows the contacts list again, as the contacts observer does. */
    fun updateList(friendList: List<Friend>) {
        FragmentObserver(this, 1).onChanged(friendList)
    }

    fun handleEmptyView() {
        updateEmptyViews()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen counts as a view.
        RegularBaseFragment.logFBScreenView("Contacts page", requireActivity())
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onUserSelected(friend: Friend) {
        // Only a non-empty chatID is acted on; a user who is not yet a friend is given relation 2,
        // the value onListItemClick treats as a friend, then stored locally, synced and the list
        // is fetched again.
        friend.chatID?.takeIf { it.isNotEmpty() }?.let {
            if (!viewModel.isFriend(it)) {
                friend.relation = 2
                viewModel.addUserAsFriendOrLocalContact(friend)
                lifecycleScope.launch {
                    viewModel.synFriendListAPI(
                        friend.userID.toString(),
                        viewModel.loggedUser.userID
                    )
                }
                showToast(getString(R.string.contact_added_as_friend))
                viewModel.isCalledFriendsList = false
                if (!viewModel.isCalledFriendsList) {
                    viewModel.isCalledFriendsList = true
                    lifecycleScope.launch { viewModel.fetchFriendListBaseCall() }
                }
                // The dialog is dismissed only after a new friend is added; for an existing friend
                // it stays open with a toast.
                multipleUsersDialog.dismiss()

            } else {
                showToast(getString(R.string.user_added))
            }
        }
    }

    /**
     * Empty text returns a copy of the whole list. Otherwise a friend matches if any test holds,
     * and all tests are evaluated: first name, last name and email contain the text (case
     * ignored), the phone with spaces removed ends with the raw text, scName or screenName contain
     * it, or first plus last name without spaces contains the text without spaces. Example: phone
     * "+1 555 0100" matches "0100" but not "555 0100", since the text keeps its space; names "Jo"
     * and "Lee" match "jo l".
     */
    fun filterList(text: String, friendList: List<Friend>): List<Friend> {
        if (text.isEmpty()) return friendList.toMutableList()

        val locale = Locale.getDefault()
        val filtered = mutableListOf<Friend>()

        for (friend in friendList) {
            val matches = buildList {
                add(friend.firstName.lowercase(locale).contains(text.lowercase(locale)))
                add(friend.lastName.lowercase(locale).contains(text.lowercase(locale)))
                add(friend.emailAddress.lowercase(locale).contains(text.lowercase(locale)))
                add(friend.phoneNumber.replace(" ", "").endsWith(text))
                add(friend.scName?.contains(text, ignoreCase = true) == true)
                add(friend.screenName?.contains(text, ignoreCase = true) == true)
                add(
                    (friend.firstName.lowercase(locale) + friend.lastName.lowercase(locale))
                        .replace(" ", "")
                        .contains(text.replace(" ", "").trim().lowercase(locale))
                )
            }

            if (matches.any { it }) {
                filtered.add(friend)
            }
        }
        return filtered
    }

    /**
     * The main sheet is closed first, then the value picks the destination; the three known values
     * navigate, and the flag in each bundle tells the target which path was taken.
     */
    override fun callbackMethod(value: String) {
        optionSheetMain?.dismiss()
        if (value.equals("fromInvite")) {
            navigate(R.id.sendInviteFragment)
        } else if (value.equals("fromSendChat")) {
            navigateWithoutBackStack(R.id.connectionRequestFragment, bundleOf("fromSendChatNonCabo" to false))
        } else if (value.equals("fromSendChatNonCabo")) {
            navigateWithBundle(R.id.nonCaboFragment, bundleOf("fromSendChatNonCabo" to true))
        }else{
            // Any unmatched value opens the add-contact sheet.
            optionSheet = AddContactBottomSheet()
            optionSheet?.show(fragmentManager!!,optionSheet?.tag)
        }
    }
}
