/*
 * Routes LiveData updates by lambdaId. Id 0 casts target to MainActivity and hides the progress
 * bar for any FriendRequestResource. Any other id casts target to AddUserToGroupFragment and
 * handles a Boolean result: true pops the back stack, false shows an error toast, and either way
 * mLeaveGroupResponse is reset by posting null, which this observer ignores.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.Observer
import com.syvodor.cabo.BaseActivity
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FriendRequestResource
import com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment

// lambdaId selects which of the merged lambda bodies runs
class MainActivityExternalSyntheticLambda16(
    @JvmField val target: Any,
    @JvmField val lambdaId: Int
) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (lambdaId) {
            0 -> {
                val mainActivity: BaseActivity = target as MainActivity
                // The cast only enforces the payload type; its contents are not used.
                obj as FriendRequestResource<*>
                // every status ends the loading indicator
                mainActivity.hideLoadingProgress(R.id.progress_bar)
            }
            else -> {
                val addUserToGroupFragment = target as AddUserToGroupFragment
                val bool = obj as Boolean?
                if (bool != null) {
                    if (bool == true) {
                        addUserToGroupFragment.popBackStack()
                    } else {
                        val string = addUserToGroupFragment.requireActivity().getString(R.string.error_400)
                        addUserToGroupFragment.showToast(string)
                    }
                    addUserToGroupFragment.viewModel.mLeaveGroupResponse.postValue(null)
                }
            }
        }
    }
}
