package com.syvodor.cabo.view.home.chat.group

import android.view.View.GONE
import androidx.lifecycle.Observer
import com.syvodor.cabo.R

class RemoveUserObserver(private val fragment: AddUserToGroupFragment) : Observer<Any?> {

    override fun onChanged(aBoolean: Any?) {
        // Null is the reset value posted below. Skipping it keeps the reset from being handled as
        // a result.
        if (aBoolean != null) {
            // Show an error if the removal failed, then hide the loader and reset the response
            if (!(aBoolean as Boolean)) {
                fragment.showToast(fragment.getString(R.string.error_400))
            }
            fragment.binding?.chatLoadingAnimation?.visibility = GONE

            fragment.viewModel.mRemoveUserGroupResponse.postValue(null)
        }
    }
}
