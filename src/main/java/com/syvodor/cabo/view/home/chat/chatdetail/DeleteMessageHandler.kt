/*
 * Decides what a delete request on one chat message does, from the viewer's group role, whether
 * the viewer sent the message, and the message's age in milliseconds. Depending on the case, it
 * removes the message's report, hides the message for this user through the view model, or deletes
 * it through the chat SDK. The SDK subscription is kept in the fragment's disposable list. Nothing
 * happens when the callback receives false or no network is available.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.utils.isNetworkAvailable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import sdk.chat.core.dao.Message
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

class DeleteMessageHandler(private val fragment: ChatDetailFragment, private val messageDetails: Message,private val diffInMillisec: Long,private val me: Boolean) : (Boolean) -> Unit {
    override fun invoke(isDelete: Boolean) {
        // A null role becomes "none", which sends the request down the ordinary member branch
        // below.
        val groupRole = ChatDetailFragment.getRoleCommon(fragment.mThread) ?: "none"
        if (isNetworkAvailable(fragment.requireActivity(), fragment)) {
            if (isDelete) {
                if(groupRole == "owner" || groupRole == "admin"){
                    if(groupRole == "owner"){
                        fragment.deleteTheMessageReport(messageDetails)
                    }else{
                        // 60 * 24 * 3 is 4320 minutes, so a message 2 days old (2880 minutes)
                        // passes this check.
                        if (TimeUnit.MILLISECONDS.toMinutes(diffInMillisec).toInt() < 60 * 24 * 3) {
                            // reportedPos is -1 when the adapter did not find the reported
                            // message, and then the message is only hidden for this user.
                            if(fragment.reportedPos != -1){
                                fragment.deleteTheMessageReport(messageDetails)
                            }else{
                                fragment.viewModelChatList.setMessageHideForUser(messageDetails)
                            }
                        }
                    }
                }else{
                    if (me) {
                        //For me the time is 3 days
                        if (TimeUnit.MILLISECONDS.toMinutes(diffInMillisec).toInt() > 60 * 24 * 3) {
                            fragment.viewModelChatList.setMessageHideForUser(messageDetails)
                        } else {
                            // DeleteMessageCompleteAction runs on the main thread after the SDK
                            // deletion.
                            fragment.disposableList.add(
                                ChatSDK.thread().deleteMessage(messageDetails)
                                    .doOnSubscribe(ChatDetailLifecycleConsumer(fragment))
                                    .observeOn(RX.main()).subscribe(DeleteMessageCompleteAction(fragment, messageDetails))
                            )
                        }
                    } else {
                        // Another user's message is only hidden for the viewer.
                        fragment.viewModelChatList.setMessageHideForUser(messageDetails)
                    }
                }
            }
        }
    }
}
