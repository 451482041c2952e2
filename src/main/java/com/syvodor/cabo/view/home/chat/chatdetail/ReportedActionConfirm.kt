/*
 * Carries out the choices made in the reported-action dialog, then records the resolution. First,
 * on the calling thread, it may delete the message through DeleteMessageCallback and change the
 * sender's role to banned or none. A radio counts as selected when its image has a drawable. A
 * coroutine on the fragment's lifecycle scope then loads a name, builds a ThreadDetailsReport,
 * posts it as JSON to the thread and removes the stored report. It also clears the
 * reported-message markers held by the fragment and the adapter.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.syvodor.cabo.view.home.chat.loadUserReportedUserName
import com.syvodor.cabo.view.home.chat.loadUserReportedMessageExists
import com.syvodor.cabo.view.home.chat.deleteReportedMessageFromDb
import com.syvodor.cabo.view.home.chat.saveReportMessage
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog
import com.syvodor.cabo.view.home.chat.group.ThreadDetailsReport
import com.google.gson.Gson
import java.util.Date
import sdk.chat.core.dao.Message
import sdk.chat.core.session.ChatSDK

internal class ReportedActionConfirm(
    private val dialog: ReportedActionDialog,
    private val messageDetails: Message,
    private val fragment: ChatDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (dialog.cbDeleteMessage.isChecked) {
            // The first argument is the message's age in milliseconds, so a message sent 90 s ago
            // gives 90000; the last flag says whether the current user sent it.
            val callback = DeleteMessageCallback(
                (System.currentTimeMillis() - messageDetails.date.time),
                fragment,
                messageDetails,
                messageDetails.sender == ChatSDK.currentUser()
            )
            callback.invoke(true)
        }
        // If both radio images are set, only the suspend branch runs.
        if (dialog.cbUpdateUserAccess.isChecked && dialog.ivSuspendUserRadio.drawable != null) {
            // When checkRole returns true, the role change is skipped and the fragment goes back
            // instead.
            if (!fragment.checkRole()) {
                if (messageDetails.sender.entityID != null) {
                    val userID = messageDetails.sender.entityID.toString()
                    fragment.changeUserRole(
                        userID,
                        "banned"
                    )
                }
            } else {
                fragment.onBackPressed()
            }
        } else if (dialog.cbUpdateUserAccess.isChecked && dialog.ivRemoveUserRadio.drawable != null) {
            if (!fragment.checkRole()) {
                val userID = messageDetails.sender.entityID.toString()
                // The remove branch assigns the role "none", where suspend assigns "banned".
                fragment.changeUserRole(
                    userID,
                    "none"
                )
            } else {
                fragment.onBackPressed()
            }
        }

        // These values are read before the launch, so the coroutine uses the ones present when
        // Confirm was pressed.
        val viewModelChatList = fragment.viewModelChatList
        val msgEntity = messageDetails.entityID
        val userEntity = ChatSDK.currentUser().entityID

        // The block runs in the fragment's lifecycle scope, so it is cancelled if that lifecycle
        // is destroyed first; the dialog is dismissed only at the end of the block.
        fragment.lifecycleScope.launch {
        val userReportedName = viewModelChatList.loadUserReportedUserName(msgEntity)

        val cuFirstName = ChatSDK.currentUser().metaStringForKey("first_name")
        val reportedName = messageDetails.sender.name

        // Fills reported_dynamic_msg with the current user's first name, the name loaded above and
        // the sender's name, in that order.
        val publicMessage =
            fragment.getString(R.string.reported_dynamic_msg, cuFirstName, userReportedName, reportedName)

        // Delete takes precedence. For example, delete with remove selected gives "Action
        // taken:Delete message,Remove user from group". If delete, update-access and no-action are
        // all unchecked, the text is empty.
        val actionTaken = if (dialog.cbDeleteMessage.isChecked) {
            if (dialog.ivRemoveUserRadio.drawable != null) {
                "Action taken:Delete message,Remove user from group"
            } else if (dialog.ivSuspendUserRadio.drawable != null) {
                "Action taken:Delete message,Suspend user from group"
            } else {//deleted message only
                "Action taken: Delete message"
            }

        } else if (dialog.cbUpdateUserAccess.isChecked) {
            if (dialog.ivRemoveUserRadio.drawable != null) {
                "Action taken:Remove user from group"
            } else if (dialog.ivSuspendUserRadio.drawable != null) {
                "Action taken:Suspend user from group"
            } else ""
        } else if (dialog.cbNoAction.isChecked) {
            "Action taken:No Action Needed"
        } else ""

        // A missing thread id or image becomes an empty string. The thread name falls back to
        // displayName and then to an empty string. The current user's name falls back to its
        // first_name meta value.
        val threadDetails = ThreadDetailsReport(
            messageDetails.thread.entityID ?: "",
            messageDetails.thread.name ?: messageDetails.thread.displayName ?: "",
            messageDetails.thread.imageUrl ?: "",
            messageDetails.sender.entityID,
            messageDetails.sender.name ?: "",
            Date().time.toString(),
            messageDetails.entityID,
            publicMessage,
            ChatSDK.currentUser().entityID,
            ChatSDK.currentUser().name ?: ChatSDK.currentUser().metaStringForKey("first_name"),
            actionTaken = actionTaken
        )

        val gson = Gson().toJson(threadDetails)

        // Posts to the fragment's thread a message with the fixed text "@-chat-resolved-@",
        // carrying the JSON report as its entity.
        fragment.viewModelChatList.sendTextMessageWithEntity(
            "@-chat-resolved-@",
            gson,
            fragment.mThreadId,
            false
        )

        // A null message id is passed as an empty string.
        fragment.viewModelChatList.deleteReportedMessageFromDb(messageDetails.entityID ?: "")

        dialog.dialog?.dismiss()
        fragment.showToast(fragment.getString(R.string.report_resolved_toast))

        // Clearing reportedMsgID and redrawing the row at reportedPosition lets the adapter rebind
        // that row without the reported id.
        fragment.chatDetailAdapter?.reportedMsgID = ""
        fragment.chatDetailAdapter?.notifyItemChanged(
            fragment.chatDetailAdapter?.reportedPosition ?: -1
        )
        // Resets the fragment's own reported id and position, and blanks the argument so it no
        // longer names this message.
        fragment.reportedEntityId = ""
        fragment.reportedPos = -1
        fragment.arguments?.putString("entityFromReportedList", "")
        }
    }
}
