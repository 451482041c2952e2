/*
 * For classId 0, reloads the chat action bar for the fragment's thread on a network event; any
 * other classId shows an auth-failure toast on the contact permission fragment.
 */
package sdk.chat.ui.fragments

import androidx.fragment.app.Fragment

import com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment

import io.reactivex.functions.Consumer

import sdk.chat.core.dao.User
import sdk.chat.core.events.NetworkEvent

class NetworkEventConsumer(private val fragment: Fragment, private val classId: Int): Consumer<Any> {
    override fun accept(t: Any) {
        when(classId) {
            0 -> {
                val chatFragment = fragment as ChatFragment
                val event = t as NetworkEvent
                chatFragment.chatActionBar.reload(chatFragment.thread)
                val user: User? = event.user
                // The input bar is re-evaluated only when the event concerns the current user; an
                // event with no user, or with another user, only refreshes the bar.
                if (user != null && user.isMe) {
                    chatFragment.showOrHideTextInputView()
                }
            }
            else -> (fragment as ContactPermissionFragment).showToast("Auth failed")
        }
    }
}
