/*
 * Shows typing status in the chat action bar for classId 0, and an auth-failure toast on the
 * contact permission fragment for any other classId.
 */
package sdk.chat.ui.fragments

import androidx.fragment.app.Fragment

import com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment

import io.reactivex.functions.Consumer

import org.pmw.tinylog.Logger

import sdk.chat.core.events.NetworkEvent
import sdk.chat.ui.R

class TypingAndAuthConsumer(private val fragment: Fragment, private val classId: Int): Consumer<Any> {
    override fun accept(t: Any) {
        when(classId) {
            0 -> {
                val chatFragment = fragment as ChatFragment
                val event = t as NetworkEvent
                var text: String? = event.text
                // A null text is logged and passed on unchanged; any other text gets the localized
                // R.string.typing suffix appended before it is shown.
                if (text != null) {
                    text = text + chatFragment.getString(R.string.typing)
                }
                Logger.debug(text)
                chatFragment.chatActionBar.setTypingText(chatFragment.thread, text)
            }
            else -> (fragment as ContactPermissionFragment).showToast("Auth failed")
        }
    }
}
