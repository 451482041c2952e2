/*
 * After a two-second suspension, builds and sends a text message into the given thread, with
 * UserAddedNoticeUpdateAction filling its content, and adds the subscription to model.dm; send
 * errors are only printed.
 */
package com.syvodor.cabo.view.home.chat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import sdk.chat.core.dao.Thread
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.types.MessageType

suspend fun addUsers3OnDataChange5(
    model: ChatListViewModel,
    thread: Thread?,
    addedName: Ref.ObjectRef<String>,
) {
    delay(2000)
    model.dm.add(
        MessageSendRig.create(
            MessageType(MessageType.Text), thread,
            UserAddedNoticeUpdateAction(
                model,
                thread,
                addedName
            )
        ).run()
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    )
}
