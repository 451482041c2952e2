/*
 * Drives the chat screen from the result of a thread lookup. Every status first toggles the
 * container's progress indicator. On success, the value is treated as a chat SDK Thread, and its
 * message events are subscribed to in a coroutine. When the fragment has no thread ID yet, the
 * other participant is adopted and messages are loaded. The toolbar title, the removed-account
 * alert, the block state and the deleted-account alert are then derived from that user's metadata.
 * Otherwise only the translated thread title is shown.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.setTranslatedTitle
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Thread

class ChatDetailThreadObserver(private val fragment: ChatDetailFragment) : Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>) {
        when (resource.status) {
            Resource.Status.SUCCESS, Resource.Status.ERROR -> fragment.hideLoadingProgress(R.id.container)
            Resource.Status.LOADING -> fragment.showLoadingProgress(R.id.container)
            else -> {}
        }

        if (resource.status == Resource.Status.SUCCESS) {
            resource.data?.let {
                // The cast throws if the data is not a Thread.
                it as Thread  // typecast entity to custom class

                // Runs in the fragment's lifecycle scope, so the registration is cancelled if the
                // fragment's lifecycle is destroyed before it runs.
                fragment.lifecycleScope.launch {
                    fragment.addThreadMessageEventListener(it.entityID)
                }

                // An empty mThreadId selects the path that resolves the other participant; a
                // thread with no other user skips that path entirely.
                if (fragment.mThreadId.isEmpty()) {
                    it.otherUser()?.let { otherUser ->
                        fragment.otherChatSDKUser = otherUser

                            fragment.loadMessages(true)

                        // Prefers the participant's display name; an empty name falls back to the
                        // translated title of mThread, if it is set.
                        if (fragment.otherChatSDKUser?.let { it1 -> Utils.getDisplayNameForChatSDKUser(it1) }!!.isNotEmpty()) {
                            fragment.binding?.toolbarTitle?.text = Utils.getDisplayNameForChatSDKUser(fragment.otherChatSDKUser!!)
                        } else {
                          fragment.binding?.toolbarTitle?.let { title ->
                              fragment.mThread?.let { thread -> setTranslatedTitle(title, thread) }
                          }
                        }

                        // A participant with an entity ID but no user_id metadata is treated as
                        // removed: the group is deleted and an alert is shown.
                        if ((fragment.otherChatSDKUser?.metaStringForKey("user_id") == null)
                            && (fragment.otherChatSDKUser?.entityID != null)
                        ) {
                            // The flag makes the deletion and the alert happen once, even when the
                            // observer fires again.
                            if (!fragment.removeAlertIsThere) {
                                fragment.removeAlertIsThere = true
                                fragment.viewModelChatList.deleteMyGroup(fragment.mThread?.entityID ?: "")
                                fragment.showSimpleAlertRemoved(fragment.getString(R.string.user_deleted_message))
                            }
                        }

                        if (fragment.otherChatSDKUser?.metaStringForKey("user_id") != null) {
                            // Enters the blocked state when the view model reports this user_id as
                            // blocked.
                            if (fragment.viewModelChatList.isBlocked(fragment.otherChatSDKUser?.metaStringForKey("user_id") ?: "")) {
                                fragment.handleBlockedUser()
                            }
                        }

                        //check if matched or withdraw user is deleted
                        if (fragment.otherChatSDKUser?.metaBooleanForKey("is_deleted") == true) {
                            val isDeleted = fragment.otherChatSDKUser?.metaStringForKey("is_deleted") ?: null
                            // Both the boolean and the string reading of is_deleted must indicate
                            // true before the chat is blocked and the alert is shown.
                            if (isDeleted.equals("true")) {
                                fragment.handleBlockedUser()
                                fragment.showSimpleAlert(fragment.getString(R.string.user_deleted_message))
                            }
                        }
                    }
                } else {
                    // An existing thread ID skips the participant checks and only sets the title.
                    fragment.binding?.toolbarTitle?.let { title ->
                        fragment.mThread?.let { thread -> setTranslatedTitle(title, thread) }
                    }
                }


            }
        }
    }

}
