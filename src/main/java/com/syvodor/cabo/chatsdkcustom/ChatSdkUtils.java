/*
 * Looks up the logged-in user's read status on one chat message.
 */
package com.syvodor.cabo.chatsdkcustom;

import sdk.chat.core.dao.Message;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.ReadStatus;

/** Read-status helper for the chat list rows. */
public final class ChatSdkUtils {
    private ChatSdkUtils() {
    }

    /** The current user's read status for the message, or null when none is recorded (or nobody is logged in). */
    public static ReadStatus getReadStatus(Message message) {
        // Checking currentUser first keeps a null user from reaching readStatusForUser.
        // ChatSDK.currentUser is then read a second time.
        if (message == null || ChatSDK.currentUser() == null) return null;
        return message.readStatusForUser(ChatSDK.currentUser());
    }
}
