/*
 * Observes LiveData for two screens, chosen by classId. With 0, the value is a Resource from a
 * block request. Loading shows the container's progress indicator, success hides it, shows a toast
 * and puts the chat into the blocked state, and error hides it and shows a generic error toast.
 * With any other value, the fragment must be the profile editor and the value an image path
 * string. The path is stored, loaded into the avatar with Glide, and marks the photo as present.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment

class ChatDetailProfileObserver(private val fragment: RegularBaseFragment, var classId: Int) :
    Observer<Any> {
    override fun onChanged(t: Any?) {
        when(classId){
            0 ->{
                // The cast throws ClassCastException if classId and the fragment type disagree.
                fragment as ChatDetailFragment
                val resource = t as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.showLoadingProgress(R.id.container)
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingProgress(R.id.container)
                        fragment.showToast(fragment.getString(R.string.block_success))
                        fragment.handleBlockedUser()
                    }
                    Resource.Status.ERROR -> {
                        fragment.hideLoadingProgress(R.id.container)
                        fragment.showToast(fragment.getString(R.string.msg_unknown_error))
                    }
                    else -> {}
                }
            }
            else ->{
                fragment as EditProfileFragment
                fragment.selectedImagePath = t as String
                // Glide loads only when the avatar view has a context; the delete button and
                // removePic flag update regardless.
                fragment.binding?.ivProfileImage?.context?.let { context ->
                    Glide.with(context)
                        .load(fragment.selectedImagePath)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(fragment.binding?.ivProfileImage!!)
                }
                fragment.binding?.ivDeletePhoto?.visibility = View.VISIBLE
                // Clearing removePic records that a new picture replaces any pending removal.
                fragment.removePic = false
            }
        }
    }

}
