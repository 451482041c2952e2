/*
 * Handles the group request's Resource result. LOADING shows the loading animation. SUCCESS hides
 * it, shows one toast chosen by isInvite, isFromCreate and mThread, stores the thread ID when it
 * applies, and pops the back stack. Any other status is ignored.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource

class ResponseObserver(private val fragment: AddUserToGroupFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // Throws if the value is null or not a Resource.
        when ((o as Resource<*>).status) {
            Resource.Status.SUCCESS -> {
                fragment.binding?.chatLoadingAnimation?.visibility = GONE
                // Members were invited: show the invite message
                if (fragment.isInvite) {
                    fragment.showToast(fragment.getString(R.string.invite_members_sucess))
                } else {
                    // After group creation pop message
                    if (fragment.isFromCreate) {
                        fragment.showToast(fragment.getString(R.string.group_created))
                    }
                }
                // Example: with isInvite false, isFromCreate false and mThread set, only the
                // members-added toast shows. With isFromCreate true, the group-created toast shows
                // and the thread ID is still stored.
                if (fragment.mThread != null) {
                    // Members were added to an existing thread: remember it as the created thread
                    if (!fragment.isInvite) {
                        if (!fragment.isFromCreate) {
                            fragment.showToast(fragment.getString(R.string.members_added_successfully))
                        }
                        fragment.viewModel.mCreatedThread = fragment.mThread?.entityID
                    }
                }
                fragment.popBackStack()
            }
            Resource.Status.LOADING -> fragment.binding?.chatLoadingAnimation?.visibility = VISIBLE
            else -> {
            }
        }
    }
}
