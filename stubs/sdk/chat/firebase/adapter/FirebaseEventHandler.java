// Part of the chat-library stand-in (no registry serves it): keeps cached threads and users in step with the database
// stand-in and publishes the NetworkEvents for what changed, and, at a login as another account, a MessageAdded for each message
// of the user's threads (the new session has seen none). Database listeners run synchronously on the writing thread,
// so by the time a write returns, the cache is up to date and the events are sent.
package sdk.chat.firebase.adapter;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.events.EventType;
import sdk.chat.core.events.NetworkEvent;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.session.StorageManager;
import sdk.chat.core.types.ReadStatus;

public class FirebaseEventHandler implements StorageManager.Source {
    private final Map<String, Object> lastThread = new HashMap<>();
    private final Map<String, Object> lastUser = new HashMap<>();
    private final List<Object[]> attached = new ArrayList<>(); // {ref, listener}
    private final List<Object[]> session = new ArrayList<>();
    private String sessionUser; // the account whose session the last login started
    private final Set<String> ownDeletes = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** Internal (FirebaseThreadHandler.deleteMessage): the app's delete action removes this message's local copy itself. */
    void keepLocalCopy(String messageEntityID) {
        ownDeletes.add(messageEntityID);
    }

    @Override
    public boolean threadExists(String entityID) {
        // getResult() is read straight after get(), which needs the database to finish the Task
        // before returning; with the Firebase SDK the Task is usually still pending here, and
        // getResult() throws IllegalStateException. userExists relies on the same thing.
        return FirebasePaths.threadRef(entityID).get().getResult().exists();
    }

    @Override
    public boolean userExists(String entityID) {
        return FirebasePaths.userRef(entityID).get().getResult().exists();
    }

    @Override
    public void attach(Thread thread) {
        String id = thread.getEntityID();
        synchronized (this) {
            if (lastThread.containsKey(id)) return;
            lastThread.put(id, null);
        }
        DatabaseReference ref = FirebasePaths.threadRef(id);
        boolean[] initial = {true};
        ValueEventListener l = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                applyThread(thread, snapshot.getValue(), !initial[0]);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The first snapshot has to arrive inside addValueEventListener, while initial[0] is still
        // true, so the cache fills without publishing events. The Firebase Android SDK calls
        // listeners later on the main thread, so there the flag would already be false and that
        // first load would be published.
        ref.addValueEventListener(l);
        initial[0] = false;
        synchronized (this) {
            attached.add(new Object[]{ref, l});
        }
    }

    @Override
    public void attach(User user) {
        String id = user.getEntityID();
        synchronized (this) {
            if (lastUser.containsKey(id)) return;
            lastUser.put(id, null);
        }
        DatabaseReference ref = FirebasePaths.userRef(id).child("meta");
        ValueEventListener l = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, Object> before, after = map(snapshot.getValue());
                synchronized (FirebaseEventHandler.this) {
                    before = map(lastUser.put(id, snapshot.getValue()));
                }
                for (String k : union(before.keySet(), after.keySet())) {
                    if (!Objects.equals(before.get(k), after.get(k))) user.setMetaValue(k, after.get(k));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        ref.addValueEventListener(l);
        synchronized (this) {
            attached.add(new Object[]{ref, l});
        }
    }

    /**
     * Watches the user's thread list (ThreadAdded / ThreadRemoved) and the public threads (PublicThreadAdded). A login as
     * another account than the last starts a new session, which has seen none of the user's threads' messages: each is
     * announced (MessageAdded), as the chat service does at a login, whatever another account's session cached before.
     */
    void startSession(User me) {
        watchChildren(FirebasePaths.userThreadsRef(me.getEntityID()), EventType.ThreadAdded, EventType.ThreadRemoved);
        watchChildren(FirebasePaths.publicThreadsRef(), EventType.PublicThreadAdded, null);
        if (me.getEntityID().equals(sessionUser)) return;
        sessionUser = me.getEntityID();
        for (DataSnapshot s : FirebasePaths.userThreadsRef(me.getEntityID()).get().getResult().getChildren()) {
            Thread t = ChatSDK.db().fetchOrCreateThreadWithEntityID(s.getKey());
            for (Message m : t.getMessages()) ChatSDK.events().source().accept(new NetworkEvent(EventType.MessageAdded, t, m, m.getSender()));
        }
    }

    private void watchChildren(DatabaseReference ref, EventType added, EventType removed) {
        boolean[] initial = {true};
        ChildEventListener l = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                Thread t = ChatSDK.db().fetchOrCreateThreadWithEntityID(snapshot.getKey());
                if (!initial[0]) ChatSDK.events().source().accept(new NetworkEvent(added, t, null, null));
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                if (removed == null) return;
                Thread t = ChatSDK.db().fetchOrCreateThreadWithEntityID(snapshot.getKey());
                ChatSDK.events().source().accept(new NetworkEvent(removed, t, null, null));
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // As in attach(Thread), the existing children are expected inside addChildEventListener,
        // so they are cached without events. Firebase's later main-thread delivery would publish
        // an added event for each of them.
        ref.addChildEventListener(l);
        initial[0] = false;
        synchronized (this) {
            session.add(new Object[]{ref, l});
        }
    }

    synchronized void stopSession() {
        for (Object[] s : session) ((DatabaseReference) s[0]).removeEventListener((ChildEventListener) s[1]);
        session.clear();
    }

    synchronized void shutdown() {
        stopSession();
        for (Object[] s : attached) ((DatabaseReference) s[0]).removeEventListener((ValueEventListener) s[1]);
        attached.clear();
        lastThread.clear();
        lastUser.clear();
    }

    /** Re-applies the thread's current database state (normally already applied). */
    void refresh(Thread thread) {
        applyThread(thread, FirebasePaths.threadRef(thread.getEntityID()).get().getResult().getValue(), true);
    }

    // ---- diff the thread node against the last state seen, apply to the cache, then publish ---------------

    private void applyThread(Thread t, Object value, boolean notify) {
        List<NetworkEvent> events = new ArrayList<>();
        synchronized (t) {
            Map<String, Object> before, after = map(value);
            synchronized (this) {
                before = map(lastThread.put(t.getEntityID(), value));
            }
            applyMeta(t, map(before.get("meta")), map(after.get("meta")), events);
            applyMembers(t, before, after, events);
            applyMessages(t, map(before.get("messages")), map(after.get("messages")), events);
        }
        if (notify) for (NetworkEvent e : events) ChatSDK.events().source().accept(e);
    }

    private void applyMeta(Thread t, Map<String, Object> b, Map<String, Object> a, List<NetworkEvent> events) {
        boolean any = false, details = false;
        for (String k : union(b.keySet(), a.keySet())) {
            Object v = a.get(k);
            if (Objects.equals(b.get(k), v)) continue;
            any = true;
            switch (k) {
                case "name": t.setName(v == null ? null : String.valueOf(v)); details = true; break;
                case "type": t.setType(v instanceof Number ? ((Number) v).intValue() : v == null ? ThreadType.None : Integer.valueOf(String.valueOf(v))); details = true; break;
                case "creator": t.setCreator(v == null ? null : user(String.valueOf(v))); details = true; break;
                case "creation-date": t.setCreationDate(v instanceof Number ? new Date(((Number) v).longValue()) : null); break;
                case "image-url": t.setImageUrl(v == null ? null : String.valueOf(v)); details = true; break;
                default: t.setMetaValue(k, v);
            }
        }
        if (any) events.add(new NetworkEvent(EventType.ThreadMetaUpdated, t, null, null));
        if (details) events.add(new NetworkEvent(EventType.ThreadDetailsUpdated, t, null, null));
    }

    private void applyMembers(Thread t, Map<String, Object> before, Map<String, Object> after, List<NetworkEvent> events) {
        Map<String, Object> bu = map(before.get("users")), au = map(after.get("users"));
        Map<String, Object> bp = map(before.get("permissions")), ap = map(after.get("permissions"));
        boolean usersChanged = false;
        for (String uid : union(bu.keySet(), au.keySet())) {
            if (bu.containsKey(uid) == au.containsKey(uid)) continue;
            User u = user(uid);
            usersChanged = true;
            if (au.containsKey(uid)) {
                t.addUser(u, false);
                events.add(NetworkEvent.threadUserAdded(t, u, null));
            } else {
                t.linkFor(u).setHasLeft(true);
                events.add(NetworkEvent.threadUserRemoved(t, u, null));
            }
        }
        for (String uid : union(union(bu.keySet(), au.keySet()), union(bp.keySet(), ap.keySet()))) {
            String was = role(bp, bu, uid), now = role(ap, au, uid);
            if (Objects.equals(was, now)) continue;
            t.setPermission(uid, now, false, false);
            events.add(new NetworkEvent(EventType.ThreadUserRoleUpdated, t, null, user(uid)));
        }
        if (usersChanged) events.add(new NetworkEvent(EventType.ThreadUsersUpdated, t, null, null));
    }

    private static String role(Map<String, Object> permissions, Map<String, Object> users, String uid) {
        Object p = permissions.get(uid);
        if (p != null) return String.valueOf(p);
        Object s = map(users.get(uid)).get("status");
        return s == null ? null : String.valueOf(s);
    }

    private void applyMessages(Thread t, Map<String, Object> b, Map<String, Object> a, List<NetworkEvent> events) {
        for (String mid : union(b.keySet(), a.keySet())) {
            Object was = b.get(mid), now = a.get(mid);
            if (Objects.equals(was, now)) continue;
            Message m = t.getMessageWithEntityID(mid);
            if (now == null) {
                if (ownDeletes.remove(mid)) continue;
                if (m != null) {
                    t.removeMessage(m);
                    events.add(new NetworkEvent(EventType.MessageRemoved, t, m, m.getSender()));
                }
                continue;
            }
            boolean isNew = m == null;
            if (isNew) m = new Message(mid, t);
            fill(m, map(now));
            if (isNew) {
                t.addMessage(m, false, false, false);
                events.add(new NetworkEvent(EventType.MessageAdded, t, m, m.getSender()));
            } else if (was != null) {
                events.add(new NetworkEvent(EventType.ThreadMessagesUpdated, t, m, m.getSender()));
            }
        }
    }

    private void fill(Message m, Map<String, Object> v) {
        Object from = v.get("from"), date = v.get("date"), type = v.get("type");
        m.setSender(from == null ? null : user(String.valueOf(from)));
        m.setDate(date instanceof Number ? new Date(((Number) date).longValue()) : null);
        m.setType(type instanceof Number ? ((Number) type).intValue() : 0);
        m.replaceMeta(map(v.get("meta")));
        Map<String, Object[]> read = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(v.get("read")).entrySet()) {
            Map<String, Object> r = map(e.getValue());
            Object s = r.get("status"), d = r.get("date");
            if (s instanceof Number) {
                read.put(e.getKey(), new Object[]{new ReadStatus(((Number) s).intValue()),
                        d instanceof Number ? new Date(((Number) d).longValue()) : null});
            }
        }
        m.replaceReadStatuses(read);
    }

    private static User user(String uid) {
        return ChatSDK.db().fetchOrCreateEntityWithEntityID(User.class, uid);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    private static Set<String> union(Set<String> a, Set<String> b) {
        Set<String> s = new TreeSet<>(a);
        s.addAll(b);
        return s;
    }
}
