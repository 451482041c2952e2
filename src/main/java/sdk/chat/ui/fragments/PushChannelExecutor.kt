/*
 * Puts three callbacks on one target, each casting it to its own type: a hook executor that sets
 * up push channels, an attachments listener that opens the chat options, and a thread-result
 * consumer for the edit-thread screen.
 */
package sdk.chat.ui.fragments

import com.stfalcon.chatkit.messages.MessageInput

import io.reactivex.Completable
import io.reactivex.functions.BiConsumer

import sdk.chat.core.hook.Executor
import sdk.chat.core.push.AbstractPushHandler
import sdk.chat.core.push.AbstractPushHandlerChannelsCallback
import sdk.chat.core.session.ChatSDK
import sdk.chat.ui.activities.EditThreadActivity

class PushChannelExecutor(private val target: Any): Executor, MessageInput.AttachmentsListener,
    BiConsumer<Any?, Any?> {
    override fun execute(data: Map<*, *>?) {
        val handler = target as AbstractPushHandler
        // Channels for other users go through the callback; the list below covers only the current
        // user's own channel.
        handler.channelManager.channelsForUsersExcludingCurrent(AbstractPushHandlerChannelsCallback(handler))
        val list = ArrayList<Completable>()
        // Make sure the current user is subscribed to their own push channel
        if (!handler.channelManager.isSubscribed(ChatSDK.currentUserID())) {
            list.add(handler.subscribeToPushChannel(ChatSDK.currentUserID()))
        }
        // When the user is already subscribed the list is empty, and the merged Completable
        // completes at once.
        Completable.merge(list).subscribe(ChatSDK.events())
    }

    override fun onAddAttachments() {
        (target as ChatFragment).showOptions()
    }

    override fun accept(value: Any?, error: Any?) {
        EditThreadActivity.handleThreadResult(
            target as EditThreadActivity,
            value as sdk.chat.core.dao.Thread?,
            error as Throwable?
        )
    }
}
