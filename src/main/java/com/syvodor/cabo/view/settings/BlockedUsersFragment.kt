/*
 * Shows the logged-in user's blocked users in a list and lets them unblock one by tapping it.
 * After the view is created, the fragment fetches the blocked list through the activity-scoped
 * SettingsViewModel, but only when the network is available. It then observes viewState to switch
 * between the loading indicator, an error toast, and the filtered list or an empty state. Tapping
 * an item runs unBlockUser, and the blockLiveData observer reports the result.
 */
package com.syvodor.cabo.view.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentBlockedUsersBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Resource.Status
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.home.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class BlockedUsersFragment :
    Hilt_BlockedUsersFragment(R.layout.fragment_blocked_users, false), OnListItemClickListener {

    /**
     * Scoped to the activity, so the view model, its adapter and its LiveData outlive this
     * fragment and are shared with any other fragment that asks for the same view model.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Holds the binding only from onCreateView until onDestroyView. Every access uses a safe call,
     * so callbacks that arrive after the view is destroyed change nothing.
     */
    var binding: FragmentBlockedUsersBinding? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blocked_users, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Blocked users page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.fragment = this
        // Routes the shared adapter's item clicks to onListItemClick.
        viewModel.friendsListAdapter.onClick = this
        // Posting defers the toolbar setup until the toolbar has been attached and laid out.
        binding?.toolbar?.post {
            binding?.toolbar?.apply {
                setLogo(R.drawable.logo)
                setNavigationOnClickListener { popBackStack() }
            }
        }
        // The callback itself checks the actual connectivity state
        val onInternetChecked: (Boolean) -> Unit = { isChecked ->
            if (requireActivity().isNetworkAvailable(this) && isChecked) {
                // Both observers are registered only on this branch, so without a network nothing
                // listens to viewState or blockLiveData.
                viewModel.fetchBlockedFriendList()
                viewModel.viewState.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.LOADING -> {
                            binding?.blockedUsersRecyclerView?.visibility = View.GONE
                            binding?.emptyState?.visibility = View.GONE
                            showLoadingProgress(R.id.loadingProgress)
                        }
                        Status.ERROR -> {
                            hideLoadingProgress(R.id.loadingProgress)
                            showToast(getString(R.string.msg_unknown_error))
                        }
                        Status.SUCCESS -> {
                            hideLoadingProgress(R.id.loadingProgress)
                            binding?.blockedUsersRecyclerView?.visibility = View.VISIBLE
                            // Keeps only entries that the logged-in user blocked. For example, if
                            // user 7 is logged in and the data holds entries blocked by 7 and by
                            // 9, only the entry blocked by 7 is shown.
                            val list = it.data?.filter { user ->
                                (user.blockedBy == viewModel.loggedUserData.userID)
                            }
                            // Null data leaves the adapter and the empty state as they were.
                            if (list != null) {
                                viewModel.friendsListAdapter.apply {
                                    data = list.toMutableList()
                                    notifyDataSetChanged()
                                }
                                // An empty result shows the empty-state container and makes sure
                                // its image and message are visible too.
                                if (list.isEmpty()) {
                                    binding?.emptyState?.visibility = View.VISIBLE
                                    binding?.emptyState?.findViewById<AppCompatImageView>(R.id.empty_state_image)
                                        ?.visibility = View.VISIBLE
                                    binding?.emptyState?.findViewById<TextView>(R.id.empty_state_message)
                                        ?.visibility = View.VISIBLE
                                } else {
                                    binding?.emptyState?.visibility = View.GONE
                                    binding?.emptyState?.visibility = View.GONE
                                }
                            }
                        }
                        else -> {}
                    }
                }
                viewModel.blockLiveData.observe(viewLifecycleOwner, ::unBlockUserCallBack)
            } else {
                showSimpleAlert(
                    getString(R.string.label_network_error),
                    getString(R.string.msg_network_error)
                )
            }
        }
        // Called straight away with true, so the branch taken depends only on isNetworkAvailable.
        onInternetChecked(true)
        // Set outside the network check, so the empty-state message is always "no blocked users"
        // text.
        binding?.emptyState?.findViewById<TextView>(R.id.empty_state_message)
            ?.text = getString(R.string.no_blocked_users)
    }

    private fun unBlockUserCallBack(it: Resource<Any>) {
        when (it.status) {
            Status.LOADING -> {
                showLoadingProgress(R.id.loadingProgress)
            }
            Status.ERROR -> {
                hideLoadingProgress(R.id.loadingProgress)
                showToast(getString(R.string.msg_unknown_error))
            }
            Status.SUCCESS -> {
                hideLoadingProgress(R.id.loadingProgress)
                showToast(getString(R.string.unblock_success))
                // Decides the empty state from the adapter's item count at the moment the success
                // result arrives.
                if (viewModel.friendsListAdapter.itemCount == 0) {
                    binding?.emptyState?.visibility = View.VISIBLE
                } else {
                    binding?.emptyState?.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    fun navigateToHomeScreen() {
        // Passes isLoggedIn as true to the destination of this navigation action.
        navigateWithBundle(R.id.start_activity_from_login_fragment_action, bundleOf("isLoggedIn" to true))
        FBAnalyticsHelper.logEvent(requireActivity(),"logo_click")
    }

    override fun onListItemClick(obj: Any, view: View, position: Int) {
        // The callback itself checks the actual connectivity state
        val onInternetChecked: (Boolean) -> Unit = { isChecked ->
            if (requireContext().isNetworkAvailable(this) && isChecked) {
                // obj must be a Friend, because the cast throws otherwise. The position is passed
                // along with it to the view model.
                viewModel.unBlockUser(obj as Friend, position)
                FBAnalyticsHelper.logEvent(requireActivity(), "blockedusers_unblock_click")
            } else {
                // Without a network, a tap shows only a toast, whereas the initial load shows an
                // alert dialog.
                showToast(getString(R.string.msg_network_error))
            }
        }
        onInternetChecked(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
