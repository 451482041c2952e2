/*
 * Builds group notice text from nothing but a first name.
 */
package com.syvodor.cabo.chatsdkcustom;

/** Helpers for the group messages the app sends itself. */
public final class ChatSDKUtils {
    private ChatSDKUtils() {
    }

    /**
     * Text of the notice sent when the owner hands the group over and leaves. Like the plain leave notice
     * (ChatListViewModel.leaveThread), it carries just the leaving user's first name.
     */
    public static String getServerAdminMessage(String firstName) {
        // A null name becomes the empty string, so callers always get non-null text. Any other
        // name is returned unchanged.
        return firstName == null ? "" : firstName;
    }
}
