// Stand-in for the chat library's Thread entity, which no registry serves; written from this app's callers.
// A local (cached) object kept in step with <root>/threads/<entityID> by the Firebase stand-in:
// meta {name, type, creator, creation-date, image-url, ...}, users/<user>/status, permissions/<user>, messages/<id>.
package sdk.chat.core.dao;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import sdk.chat.core.events.EventType;
import sdk.chat.core.events.NetworkEvent;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;

public class Thread {
    private static final AtomicLong ids = new AtomicLong();
    private static final Comparator<Message> byDate = Comparator
            .comparing((Message m) -> m.getDate() == null ? new Date(Long.MAX_VALUE) : m.getDate())
            .thenComparing(m -> m.getEntityID() == null ? "" : m.getEntityID());

    private final Long id = ids.incrementAndGet();
    private String entityID;
    private String name;
    private Integer type = ThreadType.None;
    private String imageUrl;
    private Date creationDate;
    private User creator;
    private boolean deleted;
    private final Map<String, UserThreadLink> links = new LinkedHashMap<>();
    private final Map<String, String> permissions = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Object> meta = new LinkedHashMap<>();

    public Thread(String entityID) {
        this.entityID = entityID;
    }

    public Long getId() {
        return id;
    }

    public String getEntityID() {
        return entityID;
    }

    /** Internal: set once when a thread created locally is first pushed. */
    public void assignEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        if (name != null && !name.isEmpty()) return name;
        List<String> names = new ArrayList<>();
        for (User u : getUsers()) if (!u.isMe() && u.getName() != null) names.add(u.getName());
        return String.join(", ", names);
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean typeIs(int t) {
        if (type == null) return false;
        if (type == t) return true;
        return type > 0 && t > 0 && (type & t) != 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /** Marks the local thread deleted (or not); with notify, a ThreadRemoved event is sent when it becomes deleted. */
    public void setDeleted(Boolean deleted, Boolean notify) {
        boolean was = this.deleted;
        this.deleted = deleted != null && deleted;
        if (notify != null && notify && this.deleted && !was) {
            ChatSDK.events().source().accept(new NetworkEvent(EventType.ThreadRemoved, this, null, null));
        }
    }

    // ---- users ---------------------------------------------------------------------------------

    public synchronized List<User> getUsers() {
        List<User> out = new ArrayList<>();
        for (UserThreadLink l : links.values()) if (!l.hasLeft()) out.add(l.getUser());
        return out;
    }

    /** The first member who is not the current user (groups too, as the app's rows expect), or null. */
    public User otherUser() {
        for (User u : getUsers()) {
            if (!u.isMe()) return u;
        }
        return null;
    }

    public boolean hasUser(User user) {
        if (user == null) return false;
        for (User u : getUsers()) if (u.getEntityID().equals(user.getEntityID())) return true;
        return false;
    }

    public void addUser(User user) {
        addUser(user, true);
    }

    public void addUser(User user, Boolean notify) {
        if (user == null) return;
        boolean added;
        synchronized (this) {
            UserThreadLink link = links.get(user.getEntityID());
            added = link == null || link.hasLeft();
            if (link == null) links.put(user.getEntityID(), new UserThreadLink(user));
            else link.setHasLeft(false);
        }
        if (added && notify != null && notify) {
            ChatSDK.events().source().accept(NetworkEvent.threadUserAdded(this, user, null));
        }
    }

    public void addUsers(User... users) {
        for (User u : users) addUser(u);
    }

    public synchronized void removeUser(User user) {
        if (user != null) links.remove(user.getEntityID());
    }

    public synchronized UserThreadLink getUserThreadLink(Long userId) {
        for (UserThreadLink l : links.values()) if (l.getUser().getId().equals(userId)) return l;
        return null;
    }

    /** Internal: the link for a user, made if missing. */
    public synchronized UserThreadLink linkFor(User user) {
        return links.computeIfAbsent(user.getEntityID(), k -> new UserThreadLink(user));
    }

    // ---- roles ---------------------------------------------------------------------------------

    public synchronized String getPermission(String userEntityID) {
        return permissions.get(userEntityID);
    }

    public void setPermission(String userEntityID, String permission) {
        setPermission(userEntityID, permission, false, false);
    }

    /** Local role; with notify, a ThreadUserRoleUpdated event is sent. */
    public void setPermission(String userEntityID, String permission, Boolean notify, Boolean update) {
        synchronized (this) {
            if (permission == null) permissions.remove(userEntityID);
            else permissions.put(userEntityID, permission);
        }
        if (notify != null && notify) {
            User user = ChatSDK.db().fetchOrCreateEntityWithEntityID(User.class, userEntityID);
            ChatSDK.events().source().accept(new NetworkEvent(EventType.ThreadUserRoleUpdated, this, null, user));
        }
    }

    public void setPermission(User user, String permission, Boolean notify, Boolean update) {
        setPermission(user.getEntityID(), permission, notify, update);
    }

    // ---- messages ------------------------------------------------------------------------------

    public synchronized List<Message> getMessages() {
        List<Message> out = new ArrayList<>(messages);
        out.sort(byDate);
        return out;
    }

    public Message lastMessage() {
        List<Message> m = getMessages();
        return m.isEmpty() ? null : m.get(m.size() - 1);
    }

    public Message getLastMessage() {
        return lastMessage();
    }

    public Date getLastMessageAddedDate() {
        Message m = lastMessage();
        return m == null ? null : m.getDate();
    }

    public synchronized Message getMessageWithEntityID(String entityID) {
        for (Message m : messages) if (m.getEntityID() != null && m.getEntityID().equals(entityID)) return m;
        return null;
    }

    /** Adds the message locally (once); with notify, a MessageAdded event is sent. */
    public void addMessage(Message message, Boolean notify, Boolean update, Boolean markAsUpdated) {
        boolean added;
        synchronized (this) {
            added = !messages.contains(message) && getMessageWithEntityID(message.getEntityID()) == null;
            if (added) messages.add(message);
        }
        if (added && notify != null && notify) {
            ChatSDK.events().source().accept(new NetworkEvent(EventType.MessageAdded, this, message, message.getSender()));
        }
    }

    public synchronized void removeMessage(Message message) {
        messages.remove(message);
    }

    /** Marks every message from the other members as read by the current user, locally and in the database. */
    public void markRead() {
        ChatSDK.thread().markRead(this);
    }

    // ---- meta ----------------------------------------------------------------------------------

    public synchronized ThreadMetaValue metaValueForKey(String key) {
        return meta.containsKey(key) ? new ThreadMetaValue(key, meta.get(key)) : null;
    }

    public synchronized void setMetaValue(String key, Object value) {
        if (value == null) meta.remove(key);
        else meta.put(key, value);
    }

    /** Internal: the extra meta values (not name, type, creator, dates, image) as written to the database. */
    public synchronized Map<String, Object> metaMap() {
        return new LinkedHashMap<>(meta);
    }

    /** Saves local changes; the local object is the store, so there is nothing more to do. */
    public void update() {
    }

    @Override
    public String toString() {
        return "Thread{" + entityID + ", " + name + ", type " + type + "}";
    }
}
