/*
 * Handles the result of adding a user to a group: null is ignored, true clears the fragment's add
 * response, false shows an error toast, and any non-null result hides the loader.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View.GONE
import androidx.lifecycle.Observer
import com.syvodor.cabo.R

class AddUserObserver(private val fragment: AddUserToGroupFragment) : Observer<Any?> {

    override fun onChanged(aBoolean: Any?) {
        if (aBoolean != null) {
            // On success reset the response, otherwise show an error
            if (aBoolean as Boolean) {
                fragment.viewModel.mAddUserToGroupResponse.postValue(null)
            } else {
                fragment.showToast(fragment.getString(R.string.error_400))
            }
            fragment.binding?.chatLoadingAnimation?.visibility = GONE
        }
    }
}
