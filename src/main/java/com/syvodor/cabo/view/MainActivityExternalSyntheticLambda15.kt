/*
 * Routes LiveData updates to one of two handlers chosen by the lambdaId given at construction. Id
 * 0 treats target as MainActivity and reacts to a friend-profile ChatRequestResource. In that
 * branch, the status ordinal picks a branch that shows or hides the shared progress bar and toasts
 * a result, and ordinal 0 also opens the friend's chat through the nav host's primary navigation
 * fragment. Any other id treats target as AddUserToGroupFragment and reacts to a thread Resource.
 * On ordinal 0 it launches CurrentThreadSetter in the fragment's lifecycle scope, then opens
 * people search with a flag that is true when the chat is connected or the thread is a friend's.
 */
package com.syvodor.cabo.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment
import com.syvodor.cabo.view.home.chat.group.CurrentThreadSetter
import kotlinx.coroutines.launch

// lambdaId selects which of the merged lambda bodies runs
class MainActivityExternalSyntheticLambda15(
    @JvmField val target: Any,
    @JvmField val lambdaId: Int
) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (lambdaId) {
            0 -> {
                // The target and payload casts throw ClassCastException on a mismatch, so the
                // lambdaId must match the object passed in.
                val mainActivity = target as MainActivity
                val chatRequestResource = obj as ChatRequestResource<*>
                val iOrdinal = chatRequestResource.status.ordinal
                // Branches depend on the declaration order of the status enum, so reordering its
                // constants changes which branch runs.
                if (iOrdinal == 0) {
                    mainActivity.hideLoadingProgress(R.id.progress_bar)
                    mainActivity.showToast(mainActivity.getText(R.string.success_fetched_friend_profile).toString())
                    val friend = chatRequestResource.data as Friend
                    val fragmentFindFragmentById = mainActivity.supportFragmentManager.findFragmentById(R.id.main_nav_host)
                    // If the nav host or its primary fragment is null, the success toast still
                    // shows but no navigation happens.
                    if (fragmentFindFragmentById != null) {
                        val primaryNav = fragmentFindFragmentById.childFragmentManager.primaryNavigationFragment
                        if (primaryNav != null) {
                            val regularBaseFragment = primaryNav as RegularBaseFragment
                            // Throws if the friend has no chat ID.
                            val chatID = friend.chatID!!
                            regularBaseFragment.navigateToChatDetail(chatID, true)
                        }
                    }
                } else if (iOrdinal == 1) {
                    mainActivity.hideLoadingProgress(R.id.progress_bar)
                    mainActivity.showToast(chatRequestResource.message.toString())
                } else if (iOrdinal == 2) {
                    // 0 is View.VISIBLE; this is the only branch that shows the bar, and every
                    // other branch hides it.
                    mainActivity.findViewById<View>(R.id.progress_bar).setVisibility(0)
                } else if (iOrdinal == 3) {
                    mainActivity.hideLoadingProgress(R.id.progress_bar)
                    mainActivity.showToast(mainActivity.getText(R.string.error_occurred_fetching_friend_profile).toString())
                }
            }
            else -> {
                val addUserToGroupFragment = target as AddUserToGroupFragment
                val resource = obj as Resource<*>
                if (resource.status.ordinal == 0) {
                    val thread = resource.data as sdk.chat.core.dao.Thread
                    // The coroutine is launched and not awaited, so the navigation below can run
                    // before it completes.
                    addUserToGroupFragment.lifecycleScope.launch { CurrentThreadSetter(addUserToGroupFragment, thread).invokeSuspend() }
                    val viewModel: ChatListViewModel = addUserToGroupFragment.viewModel
                    val entityID = thread.entityID
                    val z2: Boolean
                    // A null entity ID is checked as an empty string.
                    if (viewModel.isChatConnected(entityID ?: "")) {
                        z2 = true
                    } else {
                        val viewModel2: ChatListViewModel = addUserToGroupFragment.viewModel
                        val entityID2 = thread.entityID
                        z2 = viewModel2.isFriend(entityID2 ?: "")
                    }
                    addUserToGroupFragment.navigateWithBundle(R.id.peopleSearchFragment, bundleOf(Pair("fromFriendList", z2)))
                }
            }
        }
    }
}
