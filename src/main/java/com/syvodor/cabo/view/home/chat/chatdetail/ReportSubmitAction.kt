/*
 * Submits a report against a message once a reason has been chosen. The reason arrives through a
 * Ref shared with the SelectReportOption actions, which write the chosen label into it. If the
 * current user has not reported this message yet, one summary text and timestamp are built, sent
 * into the thread as a JSON report message, and saved as a matching local record. A toast gives
 * the outcome.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.syvodor.cabo.view.home.chat.loadUserReportedUserName
import com.syvodor.cabo.view.home.chat.loadUserReportedMessageExists
import com.syvodor.cabo.view.home.chat.deleteReportedMessageFromDb
import com.syvodor.cabo.view.home.chat.saveReportMessage
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.group.ReportDialog
import com.syvodor.cabo.view.home.chat.group.ThreadDetailsReport
import com.google.gson.Gson
import java.util.Date
import sdk.chat.core.dao.Message
import sdk.chat.core.session.ChatSDK
import kotlin.jvm.internal.Ref

class ReportSubmitAction(
    private val selectedOption: Ref.ObjectRef<String>,
    private val fragment: ChatDetailFragment,
    private val messageDetails: Message,
    private val reportDialog: ReportDialog
) : () -> Unit {

    override fun invoke() {
        // An empty selection runs nothing and leaves the dialog open; lifecycleScope cancels the
        // work if the fragment is destroyed.
        if (selectedOption.element != "") fragment.lifecycleScope.launch {
            // A true result skips straight to the already-reported toast.
            val reportedAlready =
                fragment.viewModelChatList.loadUserReportedMessageExists(messageDetails.entityID, ChatSDK.currentUser().entityID)
            if (!reportedAlready) {
                // The reporter's display name falls back to the first_name metadata; reporter X,
                // sender Y and option Z give "X Reported Y for Z".
                val someMessage =
                    """${ChatSDK.currentUser().name ?: ChatSDK.currentUser()
                        .metaStringForKey("first_name")} Reported ${messageDetails.sender.name} for ${selectedOption.element}"""
                // Both reports share the same timestamp
                val reportTime = Date().time.toString()
                // Null thread fields become empty strings, and the thread name falls back to
                // displayName.
                val threadDetailsReport = ThreadDetailsReport(
                    messageDetails.thread.entityID ?: "",
                    messageDetails.thread.name ?: messageDetails.thread.displayName ?: "",
                    messageDetails.thread.imageUrl ?: "",
                    messageDetails.sender.entityID,
                    messageDetails.sender.name ?: "",
                    reportTime,
                    messageDetails.entityID,
                    someMessage,
                    ChatSDK.currentUser().entityID,
                    ChatSDK.currentUser().name
                        ?: ChatSDK.currentUser().metaStringForKey("first_name")
                )

                val gson = Gson()
                val json = gson.toJson(threadDetailsReport)

                // The JSON travels as the entity of a text message sent to mThreadId.
                fragment.viewModelChatList.sendTextMessageWithEntity(
                    "@-chat-report-@",
                    json,
                    fragment.mThreadId,
                    false
                )
                // Local copy built from the same values and reportTime, except that every nullable
                // field, ids included, falls back to an empty string.
                val threadDetails = com.syvodor.cabo.data.entities.ThreadDetailsReport(
                    0,
                    messageDetails.thread.entityID ?: "",
                    messageDetails.thread.name ?: messageDetails.thread.displayName ?: "",
                    messageDetails.thread.imageUrl ?: "",
                    messageDetails.sender.entityID ?: "",
                    messageDetails.sender.name ?: "",
                    reportTime,
                    messageDetails.entityID ?: "",
                    someMessage,
                    ChatSDK.currentUser().entityID ?: "",
                    ChatSDK.currentUser().name
                        ?: ChatSDK.currentUser().metaStringForKey("first_name")
                        ?: ""
                )
                fragment.viewModelChatList.saveReportMessage(threadDetails)
                val successReportMsg = fragment.getString(R.string.reported_sucess)
                fragment.showToast(successReportMsg)
            } else {
                fragment.getString(R.string.already_reported).also { alreadyReportedMsg ->
                    fragment.showToast(alreadyReportedMsg)
                }
            }
            // Runs after either branch, so the dialog closes whether the report was saved or
            // refused.
            reportDialog.dialog?.dismiss()
        }
    }
}
