/*
 * Observes one LiveData value and reacts on one of two screens chosen by classId, casting the
 * value to the type that screen expects. On the scan screen a non-null User profile has its image
 * loaded into the profile view through Glide at 300 by 300 pixels, with an avatar placeholder. On
 * the group bottom sheet a non-null Boolean is the outcome of adding the user to a group. Success
 * expires the current deep link and reports the join, while failure deletes the thread. Either
 * outcome then hides the progress bar and resets the response LiveData to null.
 */
package com.syvodor.cabo.view.home.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.utils.HideProgressRunnable
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class ScanFragmentProfileObserver(
    private val fragment: Fragment,
    private val classId: Int
) : Observer<Any?> {

    // classId picks the screen: 0 scan, anything else the group bottom sheet
    override fun onChanged(profile: Any?) {
        when(classId) {
            0 -> {
                val mFragment = fragment as ScanFragment
                profile?.let {
                    mFragment.binding?.let {
                        mFragment.binding?.scanProfileImage?.let {
                            Glide.with(mFragment.binding!!.scanProfileImage)
                                .load(Utils.getProperImageUrl((profile as User).imageName ?: ""))
                                .override(300, 300)
                                .placeholder(R.drawable.ic_profile_avatar)
                                .into(mFragment.binding!!.scanProfileImage)
                        }
                    }
                }
            }

            else -> {
                val mFragment = fragment as ViewGroupBottomSheet
                // A null value is skipped entirely, so a later null delivery does nothing.
                val creatingSuccess = profile as Boolean?

                if (creatingSuccess != null) {
                    if (creatingSuccess) {
                        if (ViewGroupBottomSheet.mDeepLink != "") {
                            mFragment.viewModel.expireDeepLink(ViewGroupBottomSheet.mDeepLink)
                        }

                        mFragment.joinedSuccess(true)
                    } else {
                        // Uses the message's thread ID and falls back to the stored thread
                        // details' ID when the message or its ID is missing.
                        val thread = mFragment.mMessage?.entityID ?: ViewGroupBottomSheet.mThreadDetails?.entityID
                        mFragment.deleteAndRemove(ThreadWrapper(thread))
                    }
                    mFragment.binding?.progressbar?.post(HideProgressRunnable(mFragment, 1))
                    // Posting null resets the response, and the null check above then skips that
                    // null when it is delivered.
                    mFragment.viewModel.mAddUserToGroupResponse.postValue(null)
                }
            }
        }
    }
}
