// Stand-in for the chat library's local store (ChatSDK.db()), which no registry serves; written from this app's callers.
// An in-memory cache of User and Thread objects shared by everyone in the process. A thread or user that exists in the
// database is loaded from it the first time it is asked for, and is then kept in step with it by the network adapter.
package sdk.chat.core.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.guru.common.RX;

public class StorageManager {
    /** Internal: how cached objects are found in, and kept in step with, the remote database. */
    public interface Source {
        boolean threadExists(String entityID);

        boolean userExists(String entityID);

        void attach(Thread thread);

        void attach(User user);
    }

    /**
     * The cache lives only in memory, so it is empty again after a process restart, unlike the
     * library's store, which keeps these entities in an SQLite database through greenDAO.
     */
    private final Map<String, Thread> threads = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private Source source;

    /** Internal. */
    public void setSource(Source source) {
        this.source = source;
    }

    public Thread fetchThreadWithEntityID(String entityID) {
        if (entityID == null) return null;
        synchronized (this) {
            Thread t = threads.get(entityID);
            if (t != null) return t;
        }
        return source != null && source.threadExists(entityID) ? fetchOrCreateThreadWithEntityID(entityID) : null;
    }

    public Thread fetchOrCreateThreadWithEntityID(String entityID) {
        Thread t;
        synchronized (this) {
            if (entityID != null && threads.containsKey(entityID)) return threads.get(entityID);
            t = new Thread(entityID);
            if (entityID != null) threads.put(entityID, t);
        }
        if (entityID != null && source != null) source.attach(t);
        return t;
    }

    public User fetchUserWithEntityID(String entityID) {
        if (entityID == null) return null;
        synchronized (this) {
            User u = users.get(entityID);
            if (u != null) return u;
        }
        return source != null && source.userExists(entityID) ? fetchOrCreateUser(entityID) : null;
    }

    private User fetchOrCreateUser(String entityID) {
        User u;
        synchronized (this) {
            if (users.containsKey(entityID)) return users.get(entityID);
            u = new User(entityID);
            users.put(entityID, u);
        }
        if (source != null) source.attach(u);
        return u;
    }

    @SuppressWarnings("unchecked")
    public <T> T fetchOrCreateEntityWithEntityID(Class<T> c, String entityID) {
        if (c == User.class) return (T) (entityID == null ? new User(null) : fetchOrCreateUser(entityID));
        if (c == Thread.class) return (T) fetchOrCreateThreadWithEntityID(entityID);
        throw new IllegalArgumentException("Unknown entity " + c);
    }

    public <T> Single<T> fetchOrCreateEntityWithEntityIDAsync(Class<T> c, String entityID) {
        return Single.fromCallable(() -> fetchOrCreateEntityWithEntityID(c, entityID)).subscribeOn(RX.db());
    }

    /** Cached threads of that type that the current user belongs to (any public thread counts). */
    public List<Thread> fetchThreadsWithType(int type) {
        User me = ChatSDK.currentUser();
        List<Thread> out = new ArrayList<>();
        for (Thread t : allThreads()) {
            if (t.typeIs(type) && (t.typeIs(ThreadType.Public) || t.hasUser(me))) out.add(t);
        }
        return out;
    }

    /** Internal. */
    public synchronized List<Thread> allThreads() {
        return new ArrayList<>(threads.values());
    }

    /** Internal: a thread made locally has just been given its id. */
    public void register(Thread thread) {
        synchronized (this) {
            threads.put(thread.getEntityID(), thread);
        }
        if (source != null) source.attach(thread);
    }
}
