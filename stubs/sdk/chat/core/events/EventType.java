// Stand-in for the chat library's EventType, which no registry serves; the names this app filters on, plus Logout.
package sdk.chat.core.events;

public enum EventType {
    MessageAdded,
    MessageRemoved,
    ThreadAdded,
    ThreadRemoved,
    ThreadMetaUpdated,
    ThreadDetailsUpdated,
    ThreadMessagesUpdated,
    ThreadUserAdded,
    ThreadUserRemoved,
    ThreadUserUpdated,
    ThreadUsersUpdated,
    ThreadUserRoleUpdated,
    PublicThreadAdded,
    Logout
}
