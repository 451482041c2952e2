package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Message

/**
 * Returns true only when a message's text is exactly the empty string.
 */
internal object EmptyTextMessageFilter : Function1<Message, Boolean> {
    override fun invoke(it: Message): Boolean {
        return it.text.equals("")
    }
}
