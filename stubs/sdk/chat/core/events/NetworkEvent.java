// Stand-in for the chat library's NetworkEvent, which no registry serves; written from this app's callers.
package sdk.chat.core.events;

import java.util.Arrays;

import io.reactivex.functions.Predicate;
import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;

public class NetworkEvent {
    private final EventType type;
    private final Thread thread;
    private final Message message;
    private final User user;
    private final String text;

    public NetworkEvent(EventType type, Thread thread, Message message, User user, String text) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.user = user;
        this.text = text;
    }

    public NetworkEvent(EventType type, Thread thread, Message message, User user) {
        this(type, thread, message, user, null);
    }

    public static NetworkEvent threadAdded(Thread thread, Message message) {
        return new NetworkEvent(EventType.ThreadAdded, thread, message, null);
    }

    public static NetworkEvent threadUserAdded(Thread thread, User user, Message message) {
        return new NetworkEvent(EventType.ThreadUserAdded, thread, message, user);
    }

    public static NetworkEvent threadUserRemoved(Thread thread, User user, Message message) {
        return new NetworkEvent(EventType.ThreadUserRemoved, thread, message, user);
    }

    public static Predicate<NetworkEvent> filterType(EventType... types) {
        return event -> event.typeIs(types);
    }

    public static Predicate<NetworkEvent> filterThreadEntityID(String entityID) {
        return event -> event.thread != null && entityID != null && entityID.equals(event.thread.getEntityID());
    }

    public boolean typeIs(EventType... types) {
        return Arrays.asList(types).contains(type);
    }

    public EventType getType() {
        return type;
    }

    public Thread getThread() {
        return thread;
    }

    public Message getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "NetworkEvent{" + type + ", thread=" + (thread == null ? null : thread.getEntityID())
                + ", message=" + (message == null ? null : message.getEntityID())
                + ", user=" + (user == null ? null : user.getEntityID()) + "}";
    }
}
