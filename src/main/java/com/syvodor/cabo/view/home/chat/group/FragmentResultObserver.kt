/*
 * Routes LiveData results to one of two fragments, chosen by classId. With 0, the value is a
 * nullable Thread that goes into the chat search list. Any other id treats the value as a Resource
 * for a friend's profile: it toggles the profile loader and, on success, selects the thread and
 * opens the single chat screen.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Thread

class FragmentResultObserver(private val fragment: RegularBaseFragment, private val classId: Int) : Observer<Any> {
    override fun onChanged(any: Any?) {
        // The casts below rely on classId matching the fragment's type; a mismatch throws
        // ClassCastException.
        when (classId) {
            0 -> {
                val thisFragment = fragment as ChatSearchFragment
                // Skips the add when the value is null or the fragment's binding is gone.
                val thread = any as Thread?
                if (thread != null && thisFragment.binding != null) thisFragment.checkContainsAndAdd(
                    thread, true
                )
            }
            else -> {
                val thisFragment = fragment as FriendsProfileFragment
                any as Resource<*>
                when (any.status) {
                    Resource.Status.SUCCESS -> {
                        thisFragment.hideLoadingProgress(R.id.friendProfileLoader)

                        val thread = any.data as Thread
                        // postValue sets the current thread asynchronously, so observers receive
                        // it on a later main-thread pass.
                        thisFragment.lifecycleScope.launch {
                            friendsProfileChanges(thisFragment, thread)
                        }

                        // A null entityID is checked as an empty string; the chat counts as a
                        // friend if either check holds.
                        val isFriend = thisFragment.viewModelChatList.isChatConnected(thread.entityID ?: "") || thisFragment.viewModelChatList.isFriend(thread.entityID ?: "")

                        thisFragment.navigateWithBundle(
                            R.id.action_friendsProfileFragment_to_singleChatFragment,
                            bundleOf("fromFriendList" to isFriend)
                        )
                    }

                    Resource.Status.ERROR -> thisFragment.hideLoadingProgress(R.id.friendProfileLoader)

                    Resource.Status.LOADING -> thisFragment.showLoadingProgress(R.id.friendProfileLoader)

                    else -> {}
                }
            }
        }
    }
}

/**
 * Makes the opened friend's chat the current thread, as the chat screen reads it from
 * currentSelectedThread.
 */
suspend fun friendsProfileChanges(fragment: FriendsProfileFragment, thread: Thread) {
    fragment.viewModelChatList.currentSelectedThread.postValue(thread)
}
