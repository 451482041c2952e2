// Stand-in for the chat library's Message entity, which no registry serves; written from this app's callers.
// Stored at <root>/threads/<thread>/messages/<entityID> as {from, date, type, meta:{text, ...}, read:{<user>:{status, date}}}.
package sdk.chat.core.dao;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.ReadStatus;

public class Message {
    public static final String TextKey = "text";
    private static final AtomicLong ids = new AtomicLong();

    private final Long id = ids.incrementAndGet();
    private final String entityID;
    private Date date;
    private int type;
    private User sender;
    private Thread thread;
    private final Map<String, Object> meta = new LinkedHashMap<>();
    private final Map<String, Object[]> read = new LinkedHashMap<>(); // user entityID -> {ReadStatus, Date}

    public Message(String entityID, Thread thread) {
        this.entityID = entityID;
        this.thread = thread;
    }

    public Long getId() {
        return id;
    }

    public String getEntityID() {
        return entityID;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        Object t = valueForKey(TextKey);
        return t == null ? "" : String.valueOf(t);
    }

    public void setText(String text) {
        setValueForKey(text, TextKey);
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public Thread getThread() {
        return thread;
    }

    public synchronized Object valueForKey(String key) {
        return meta.get(key);
    }

    public synchronized void setValueForKey(Object value, String key) {
        if (value == null) meta.remove(key);
        else meta.put(key, value);
    }

    public void setMetaValue(String key, Object value) {
        setValueForKey(value, key);
    }

    /** Internal: the meta map as written to the database. */
    public synchronized Map<String, Object> metaMap() {
        return new LinkedHashMap<>(meta);
    }

    /** Internal: replaces the meta values with the database's. */
    public synchronized void replaceMeta(Map<String, Object> values) {
        meta.clear();
        if (values != null) meta.putAll(values);
    }

    public synchronized ReadStatus readStatusForUser(User user) {
        Object[] r = user == null ? null : read.get(user.getEntityID());
        return r == null ? null : (ReadStatus) r[0];
    }

    /** Local read status for a user (the app has already written it to the database). */
    public synchronized void setUserReadStatusHide(User user, ReadStatus status, Date date, Boolean notify) {
        if (user != null) read.put(user.getEntityID(), new Object[]{status, date});
    }

    /** Internal: read statuses from the database ({user: {status, date}}). */
    public synchronized void replaceReadStatuses(Map<String, Object[]> statuses) {
        read.clear();
        read.putAll(statuses);
    }

    /**
     * For the current user's own message: the lowest status among the other members (delivered once it is stored).
     * For someone else's message: the current user's status, at least delivered, since it reached this device.
     */
    public synchronized ReadStatus getReadStatus() {
        User me = ChatSDK.currentUser();
        if (me == null) return ReadStatus.none();
        if (sender != null && me.getEntityID().equals(sender.getEntityID())) {
            int min = ReadStatus.Read;
            boolean any = false;
            if (thread != null) {
                for (User u : thread.getUsers()) {
                    if (u.getEntityID().equals(me.getEntityID())) continue;
                    Object[] r = read.get(u.getEntityID());
                    int v = r == null ? ReadStatus.Delivered : ((ReadStatus) r[0]).getValue();
                    if (v == ReadStatus.Hide) continue;
                    min = Math.min(min, v);
                    any = true;
                }
            }
            return new ReadStatus(any ? min : ReadStatus.Delivered);
        }
        Object[] r = read.get(me.getEntityID());
        return r == null ? ReadStatus.delivered() : (ReadStatus) r[0];
    }

    public boolean isRemovedForUSer() {
        ReadStatus s = readStatusForUser(ChatSDK.currentUser());
        return s != null && s.getValue() == ReadStatus.Hide;
    }

    /** Deletes the local copy (removes it from its thread's message list). */
    public void delete() {
        if (thread != null) thread.removeMessage(this);
    }

    @Override
    public String toString() {
        return "Message{" + entityID + ", " + getText() + "}";
    }
}
