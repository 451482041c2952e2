/*
 * Routes values from RxJava streams to one of three screens, chosen by the integer given at
 * construction. Variant 0 posts a non-null Thread to ChatListViewModel's threadLiveData as a
 * SUCCESS Resource. Variant 1 handles a NetworkEvent for ChatDetailFragment. Any other value
 * stores an uploaded group icon's URL on CreateGroupFragment. The target is cast to the type that
 * variant expects, so pairing a variant with the wrong target throws ClassCastException when
 * accept runs.
 */
package com.syvodor.cabo.view.home.chat

import android.view.View
import androidx.core.os.bundleOf
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment
import com.syvodor.cabo.view.home.chat.group.CreateGroupFragment
import io.reactivex.functions.Consumer
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.image.ImageUploadResult

// Shared consumer; the variant selects which target and handler is used
class ChatListViewModelSyntheticLambda42(
    private val target: Any?,
    private val variant: Int
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        if (this.variant != 0) {
            if (this.variant != 1) {
                val fragment = target as CreateGroupFragment
                // A null upload result is ignored, so the loading animation keeps running and no
                // event is logged.
                val result = obj as ImageUploadResult?
                if (result != null) {
                    fragment.uploadedPath = result.url
                    fragment.binding?.lottieLayer?.cancelAnimation()
                    fragment.binding?.chatLoadingAnimation?.visibility = View.GONE
                    RegularBaseFragment.logFBEvent(fragment.requireActivity(), "groupicon_uploaded")
                }
            } else {
                val fragment = target as ChatDetailFragment
                val event = obj as NetworkEvent
                val entityID = event.thread.entityID
                // Navigation into the thread happens only when the event's thread matches
                // mNewThread and its last message was sent by the current user. Every other event
                // just rechecks the group role.
                if (entityID == fragment.mNewThread?.entityID && event.thread.lastMessage.sender.isMe) {
                    fragment.chatDetailAdapter = null
                    val bundle = bundleOf("thread" to fragment.mNewThread?.entityID)
                    fragment.hideLoadingProgress(R.id.loadingProgressLayout)
                    fragment.navigateWithBundleWithoutPopCommon(bundle)
                    fragment.viewModelChatList.mJoinThread = fragment.mNewThread?.entityID ?: ""
                } else {
                    fragment.checkGroupRole()
                }
            }
        } else {
            val viewModel = target as ChatListViewModel
            val thread = obj as Thread?
            if (thread != null) {
                viewModel.threadLiveData.postValue(Resource(Resource.Status.SUCCESS, thread, null))
            }
        }
    }
}
