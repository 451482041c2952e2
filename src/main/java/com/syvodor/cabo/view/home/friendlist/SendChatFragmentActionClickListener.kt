/*
 * Handles one tap for three screens chosen by classId: 0 is the send action of SendChatFragment, 1
 * opens group editing from GroupDetailsFragment, and any other value starts adding users from
 * ThreadDetailsActivity. The untyped target is cast to the type that matches classId, so a
 * mismatched pair throws ClassCastException. When sending, the fragment's flags and text fields
 * decide between sending at once and first showing TranslateNotVerifiedBottomSheet, which answers
 * back through mListener.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment
import sdk.chat.core.session.ChatSDK
import sdk.chat.ui.activities.thread.details.ThreadDetailsActivity

class SendChatFragmentActionClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                (target as SendChatFragment).popupText = target.getString(R.string.send_sms)
                target.isFromTextMessage = true
                if (!target.isFromSendNonCabo) {
                    target.popupText = target.getString(R.string.send)
                    target.removeToolTip()
                    // A translation is sent at once only when needToShowPopup is true, the state
                    // the verified-icon listener labels info_verified; otherwise the bottom sheet
                    // asks first.
                    if ((target.binding?.etTranslatedTextView?.text?.length ?: 0) > 0) {
                        if (target.needToShowPopup) {
                            val messageText = if ((target.binding?.etTranslatedTextView?.text?.length ?: 0) > 0)
                                target.binding?.etTranslatedTextView?.text.toString().trim() else target.binding?.etTranslate?.text.toString().trim()
                            target.sendTextMessage(messageText)
                        } else {
                            // The sheet reads its text from shared companion fields, so they must
                            // be assigned before the instance is shown.
                            TranslateNotVerifiedBottomSheet.backTranslatedText = target.backTranslatedText
                            TranslateNotVerifiedBottomSheet.buttonText = target.popupText
                            val bottomSheet = TranslateNotVerifiedBottomSheet().apply {
                                mListener = target
                            }
                            bottomSheet.show(target.fragmentManager!!, bottomSheet.tag)
                        }
                    } else {
                        // With no translation, the raw input is sent only when canClickSend is set
                        // and the trimmed text is not blank, so an empty field does nothing.
                        if (target.canClickSend && target.binding?.etTranslate?.text.toString().trim().isNotEmpty()) {
                            target.sendTextMessage(target.binding?.etTranslate?.text.toString().trim())
                            if (target.isFromSendNonCabo) {
                                target.popBackStack()
                            }
                        }
                    }
                } else {
                    // In this mode the sheet appears only when the source and target language
                    // codes differ; with matching codes the text is sent without confirmation.
                    if (!target.needToShowPopup && target.selectedTargetLanguageCode != target.selectedSourceLanguageCode) {
                        TranslateNotVerifiedBottomSheet.backTranslatedText = target.backTranslatedText
                        TranslateNotVerifiedBottomSheet.buttonText = target.popupText
                        val bottomSheet = TranslateNotVerifiedBottomSheet().apply {
                            mListener = target
                        }
                        bottomSheet.show(target.fragmentManager!!, bottomSheet.tag)
                    } else {
                        if (target.binding?.etTranslate?.text.toString().trim().isNotEmpty()) {
                            val messageText = if ((target.binding?.etTranslatedTextView?.text?.length ?: 0) > 0)
                                target.binding?.etTranslatedTextView?.text.toString().trim() else target.binding?.etTranslate?.text.toString().trim()
                            target.sendTextMessage(messageText)
                        }
                    }
                }
            }
            1 -> {
                RegularBaseFragment.logFBEvent((target as GroupDetailsFragment).requireActivity(), "editgroup_click")

                // Editing opens only when checkRole() returns false; otherwise the tap just leaves
                // the screen.
                if (!target.checkRole()) {
                    target.navigateWithBundle(
                        R.id.editGroupDetailsFragment,
                        bundleOf("thread" to target.mThreadId)
                    )
                } else {
                    target.popBackStack()
                }
            }
            else -> {
                (target as ThreadDetailsActivity).addUsersFab.isEnabled = false
                ChatSDK.ui().startAddUsersToThreadActivity(target, target.getThread().entityID)
            }
        }
    }
}
