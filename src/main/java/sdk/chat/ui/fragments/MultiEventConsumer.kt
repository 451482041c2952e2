/*
 * Runs one of four reactions chosen by classId, and each casts target to the type its branch
 * needs: refreshing the chat fragment's menu and input bar, re-attaching a thread wrapper's
 * listeners, posting false to the chat list's leave-group response, or showing an auth-failure
 * toast.
 */
package sdk.chat.ui.fragments

import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment

import io.reactivex.functions.Consumer

import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class MultiEventConsumer(
    private val target: Any,
    private val classId: Int
): Consumer<Any> {
    override fun accept(t: Any) {
        when(classId) {
            0 -> {
                val fragment = target as ChatFragment
                fragment.invalidateOptionsMenu()
                fragment.showOrHideTextInputView()
            }
            1 -> {
                val wrapper = target as ThreadWrapper
                wrapper.updateListenersForPermissions()
                wrapper.metaOn().subscribe(ChatSDK.events())
                wrapper.usersOn()
                // The typing indicator is optional, so typing listeners are turned on only when
                // one is set.
                if (ChatSDK.typingIndicator() != null) {
                    ChatSDK.typingIndicator().typingOn(wrapper.model)
                }
                // Finally marks the current user's link to this thread as not banned.
                wrapper.model.getUserThreadLink(ChatSDK.currentUser().id).setIsBanned(false)
            }
            2 -> (target as ChatListViewModel).mLeaveGroupResponse.postValue(false)
            else -> (target as ContactPermissionFragment).showToast("Auth failed")
        }
    }
}
