package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Message

/**
 * The delete answer handler as the moderation dialog calls it (ReportedActionConfirm).
 */
fun DeleteMessageCallback(diffInMillisec: Long, fragment: ChatDetailFragment, messageDetails: Message, me: Boolean): (Boolean) -> Unit =
    DeleteMessageHandler(fragment, messageDetails, diffInMillisec, me)
