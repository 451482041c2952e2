/*
 * Handles a click by opening thread details from the chat fragment or, for any classId other than
 * 0, by popping the about-list back stack.
 */
package sdk.chat.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import com.syvodor.cabo.view.settings.AboutListFragment

class ThreadDetailsClickListener(private val fragment: Fragment, private val classId: Int): View.OnClickListener
{
    override fun onClick(view: View?) {
        when(classId){
            0 -> {
                val chatFragment = fragment as ChatFragment
                // The action bar is disabled before details open, so it stops taking clicks until
                // something enables it again.
                chatFragment.chatActionBar.setEnabled(false)
                chatFragment.openThreadDetailsActivity()
            }
            else -> (fragment as AboutListFragment).popBackStack()
        }
    }
}
