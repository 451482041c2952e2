/*
 * Handles an invite-button tap for two screens chosen by classId: 0 tidies SendChatFragment by
 * hiding the keyboard and its tooltip, while any other value treats the fragment as
 * GroupDetailsFragment, logs the invite by group type and opens the friend picker. A fragment of
 * the wrong type for its classId fails the cast.
 */
package com.syvodor.cabo.view.home.friendlist

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment
import sdk.chat.core.interfaces.ThreadType

class SendChatFragmentInviteClickListener(private val fragment: RegularBaseFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                fragment as SendChatFragment
                // The keyboard counts as shown only if its visible height can be read and is positive
                var visibility = true
                try {
                    @SuppressLint("WrongConstant")
                    val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                    // The visible-height method is looked up by reflection, so wherever it is
                    // missing or blocked the catch below counts the keyboard as hidden.
                    val heightDiff = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(imm) as Int
                    if (heightDiff <= 0){
                        visibility = false
                    }
                } catch (ignore: Exception) {
                    visibility = false
                }
                if (visibility) {
                    hideKeyboard((fragment as SendChatFragment))
                }
                fragment.removeToolTip()
            }
            else -> {
                // A null thread or any other thread type counts as private for the analytics
                // event.
                val isPublicGroup = (fragment as GroupDetailsFragment).mThread?.type == ThreadType.PublicGroup

                if (isPublicGroup) {
                    RegularBaseFragment.logFBEvent(fragment.requireActivity(), "public_invite_group_click")
                } else {
                    RegularBaseFragment.logFBEvent(fragment.requireActivity(), "private_invite_group_click")

                }
                if (!(fragment as GroupDetailsFragment).checkRole()) {
                    // Posting null replaces the last values held by these LiveData, so observers
                    // on the next screen do not receive a stale response; mGroupCreatedResponse is
                    // skipped when it is null.
                    fragment.viewModelChatList.chatRepository.sendMessageLiveData.postValue(null)
                    fragment.viewModelChatList.mAddUserToGroupResponse.postValue(null)
                    fragment.viewModelChatList.mGroupCreatedResponse?.postValue(null)
                    fragment.navigateWithBundle(
                        R.id.addFriendsListFragment,
                        bundleOf("thread" to fragment.mThreadId, "fromInvite" to true)
                    )
                } else {
                    fragment.popBackStack()
                }
            }
        }
    }
}
