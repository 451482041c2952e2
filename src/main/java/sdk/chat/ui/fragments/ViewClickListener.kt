/*
 * Dispatches a click by classId: opening the chat fragment's search view, calling handleAllSelect
 * on contact selection, or moving from email login to registration.
 */
package sdk.chat.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.home.friendlist.ContactSelectionFragment
import com.syvodor.cabo.view.login.LoginByEmailFragment
import com.syvodor.cabo.view.login.LoginViewState

class ViewClickListener(private val fragment: Fragment, private val classId: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(classId){
            0 -> (fragment as ChatFragment).searchView.showSearch(true)
            1 -> (fragment as ContactSelectionFragment).handleAllSelect()
            else -> {
                // Before navigating, posts LoginError(null) to the login view state; afterwards
                // logs a register_button_click analytics event with the host activity, and
                // requireActivity throws if the fragment is detached.
                val loginFragment = fragment as LoginByEmailFragment
                loginFragment.viewModel.viewState.postValue(LoginViewState.LoginError(null))
                loginFragment.navigate(R.id.action_loginByEmailFragment_to_registration)
                val activity: FragmentActivity = loginFragment.requireActivity()
                FBAnalyticsHelper.logEvent(activity, "register_button_click")
            }
        }
    }
}
