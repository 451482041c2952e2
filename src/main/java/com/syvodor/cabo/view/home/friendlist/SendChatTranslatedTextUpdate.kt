/*
 * Fills in a newly created chat message before sending: its text becomes the trimmed input field
 * contents, and the given shared text is stored under the translated-text key.
 */
package com.syvodor.cabo.view.home.friendlist

import sdk.chat.core.dao.Message
import sdk.chat.core.rigs.MessageSendRig

class SendChatTranslatedTextUpdate (private val fragment: SendChatFragment,
                                    private val shareTextMessage: String):
    MessageSendRig.MessageDidCreateUpdateAction {
    override fun update(message: Message) {
        fragment.apply {
            message.setText(binding?.etTranslate?.text.toString().trim())
            message.setValueForKey(shareTextMessage, "translated-text")
        }

    }
}
