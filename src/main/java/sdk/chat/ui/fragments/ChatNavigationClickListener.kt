/*
 * Routes one click to a fragment action chosen by classId: hiding the chat reply view, or popping
 * the back stack of the contact-selection or about screen.
 */
package sdk.chat.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import com.syvodor.cabo.view.home.friendlist.ContactSelectionFragment
import com.syvodor.cabo.view.settings.AboutCaboFragment

class ChatNavigationClickListener(private val fragment: Fragment, private val classId: Int): View.OnClickListener
{
    override fun onClick(view: View?) {
        // classId must match the fragment's real type, because each branch casts it without a
        // check.
        when(classId){
            0 -> (fragment as ChatFragment).hideReplyView()
            1 -> (fragment as ContactSelectionFragment).popBackStack()
            else -> (fragment as AboutCaboFragment).popBackStack()
        }
    }
}
