// Stand-in for the chat library's core Config, which no registry serves; holds what ChatSDK.builder() sets and what the app reads.
package sdk.chat.core.session;

public class Config {
    boolean showLocalNotifications = true;
    boolean publicChatAutoSubscriptionEnabled;
    boolean disablePushHandlingWhenOnline;
    boolean allowUserToRejoinGroup;
    /** 0 means public rooms never expire. */
    long publicChatRoomLifetimeMinutes;
    /** 0 means private rooms never expire. */
    long privateChatRoomLifetimeMinutes;

    public long getPublicChatRoomLifetimeMinutes() {
        return publicChatRoomLifetimeMinutes;
    }

    public long getPrivateChatRoomLifetimeMinutes() {
        return privateChatRoomLifetimeMinutes;
    }
}
