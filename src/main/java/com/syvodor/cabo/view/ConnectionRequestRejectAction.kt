/*
 * Rejects a chat request on three channels. It launches the view model's rejection job, posts a
 * DECLINED status to chatRequestLiveData, and sends a rejection event to the requester if the chat
 * repository knows their chat id. Afterwards it clears the static dialog flag and logs analytics.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.FBAnalyticsHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sdk.chat.core.dao.User

class ConnectionRequestRejectAction(
    private val activity: MainActivity,
    private val request: ConnectionRequest
) : () -> Unit {
    override fun invoke() {
        val mainActivityViewModel = activity.viewModel
        mainActivityViewModel.viewModelScope.launch {
            mainActivityViewModel.rejectChatRequestJob(request)
        }
        val chatRequestResource = ChatRequestResource(ChatRequestResource.Status.DECLINED, null, null)
        // postValue hands the value to the main thread, so observers can see DECLINED before the
        // launched rejection job completes.
        mainActivityViewModel.chatRequestLiveData.postValue(chatRequestResource)
        val userId = request.userChatId
        val userRepository = mainActivityViewModel.chatRepository
        val receiver: User? = userRepository.getUserWithEntityID(userId)
        // An unknown chat id skips the event, but the flag is still cleared and analytics is still
        // logged.
        if (receiver != null) {
            userRepository.sendEvent(receiver, "@-chat-rejected-@")
        }
        MainActivity.isConnectionDialogShowing = false
        FBAnalyticsHelper.logEvent(
            activity, "request_chat_reject_click"
        )
    }
}
