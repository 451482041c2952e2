package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Message

/**
 * The delete answer handler, with the age of the message first (DeleteMessageConfirm).
 */
fun DeleteMessage(diffInMillisec: Long, fragment: ChatDetailFragment, messageDetails: Message, me: Boolean): (Boolean) -> Unit =
    DeleteMessageHandler(fragment, messageDetails, diffInMillisec, me)
