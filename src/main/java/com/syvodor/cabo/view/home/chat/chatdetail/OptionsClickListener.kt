/*
 * Handles taps on the chat detail options control, which are ignored while isMessageLoading is
 * set. The thread id, the role from ChatDetailFragment.getRoleCommon and checkRole together pick
 * the result. One result is a one-time removal alert that also deletes the group through
 * viewModelChatList. The other is an OptionsBottomSheet whose bundle arguments describe a direct
 * or group chat, with the fragment set as its mListener. The class extends OnSingleClickListener
 * and puts all its logic in onSingleClick.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.core.os.bundleOf
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.R

class OptionsClickListener(private val fragment: ChatDetailFragment) : OnSingleClickListener(){
    override fun onSingleClick() {
        fragment.apply {
            if (!isMessageLoading) {
                // An existing thread with role "none" and a passing checkRole takes the removal
                // path.
                if (mThreadId.isNotEmpty() && ChatDetailFragment.getRoleCommon(mThread) == "none" && checkRole()) {
                    // removeAlertIsThere stays true once set, so later taps skip deleteMyGroup and
                    // the alert here.
                    if (!removeAlertIsThere) {
                        removeAlertIsThere = true
                        // A null mThread sends an empty entity id to deleteMyGroup.
                        viewModelChatList.deleteMyGroup(mThread?.entityID ?: "")
                        val message = getString(R.string.you_were_removed_from_the_thread)
                        showSimpleAlertRemoved(message)
                    }
                } else {
                    chatDetailAdapter?.removeToolTip()
                    // With no thread id but a partner whose entityID is non-empty, the sheet is
                    // set up for a one-to-one chat. "isFriend" carries viewModelChatList's answer
                    // for that user. With no thread id and no partner id, control falls to the
                    // group branch below.
                    if (mThreadId.isEmpty() && otherChatSDKUser?.entityID != null && otherChatSDKUser?.entityID!!.isNotEmpty()) {
                        otherChatSDKUser?.entityID?.let {
                            val newBundle = bundleOf(
                                "isFriend" to viewModelChatList.isFriend(
                                    it
                                )
                            )
                            val optionFilterDialog = OptionsBottomSheet()
                            optionFilterDialog.arguments = newBundle
                            optionFilterDialog.show(
                                requireActivity().supportFragmentManager,
                                optionFilterDialog.tag
                            )
                            optionFilterDialog.mListener = fragment
                        }
                    } else {
                        if (checkRole()) {
                            if (!removeAlertIsThere) {
                                removeAlertIsThere = true
                                viewModelChatList.deleteMyGroup(mThread?.entityID ?: "")
                                val message = getString(R.string.you_were_removed_from_the_thread)
                                showSimpleAlertRemoved(message)
                            }
                        } else {
                            // "groupAdmin" is true only for "admin" or "owner"; any other role,
                            // null included, gives false.
                            val role = ChatDetailFragment.getRoleCommon(mThread)
                            val newBundle = bundleOf(
                                "groupDetails" to true,
                                "groupAdmin" to (role == "admin" || role == "owner")
                            )
                            val optionFilterDialog = OptionsBottomSheet()
                            optionFilterDialog.arguments = newBundle
                            optionFilterDialog.show(
                                requireActivity().supportFragmentManager,
                                optionFilterDialog.tag
                            )
                            optionFilterDialog.mListener = fragment
                        }
                    }
                    // Logged for both sheet paths and for the checkRole removal in this branch,
                    // but not for the first removal path.
                    FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_3dot_click")
                }
            }
        }
    }


}
