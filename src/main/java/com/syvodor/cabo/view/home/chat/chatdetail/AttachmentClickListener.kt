/*
 * Single-click handler for the chat detail attachment button. It returns at once while messages
 * are loading. Otherwise it clears the adapter tooltip, then either shows a start-chat toast or
 * opens an upload options bottom sheet whose listener is the fragment. An analytics event is
 * logged after either branch.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.add_profile_picture.UploadOptionsBottomSheet

class AttachmentClickListener(private val fragment: ChatDetailFragment
) :
    OnSingleClickListener() {
    override fun onSingleClick() {
        with(fragment) {
            if (isMessageLoading) return
            chatDetailAdapter?.removeToolTip()
            // The toast path needs both conditions: chatting is not allowed and no thread id
            // exists yet. Either one failing opens the sheet.
            if (!canChatWithUser() && mThreadId.isEmpty()) {
                showToast(getString(R.string.start_chat))
            } else {
                val bottomSheet = UploadOptionsBottomSheet().apply {
                    mListener = this@with
                }
                bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
            }
            FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_attachment_click")

        }
    }
}
