/*
 * Checks whether a network event's message text equals the given string exactly.
 */
package com.syvodor.cabo.view

import sdk.chat.core.events.NetworkEvent

internal object MessageTextMatcher {

    @JvmStatic
    fun isMessageText(event: NetworkEvent, text: String): Boolean {
        return event.message.text == text
    }
}
