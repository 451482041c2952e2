// Stand-in for the chat library's thread handler (ChatSDK.thread()), which no registry serves; written from this app's callers.
// Every change is a write to the database stand-in; the cache and the events follow from FirebaseEventHandler.
// Roles: permissions/<user> if set, else users/<user>/status; "none" for a non-member, "notDefined" without thread or user.
package sdk.chat.firebase.adapter;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Single;
import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.rigs.MessageSendRig;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.MessageType;
import sdk.chat.core.types.ReadStatus;

/**
 * Runs most thread operations as synchronous reads or multi-path writes on the FirebasePaths
 * references, wrapped in Completable or Single so they run only when subscribed; the local cache
 * and events are left to FirebaseEventHandler. A role is the stored permission when the user is a
 * member or that permission is banned; otherwise it is none for a non-member, owner for the
 * creator and member for anyone else. create is the shared writer: the current user becomes owner
 * except in one-to-one threads, non-public threads go into each member's list and public ones
 * under public-threads. setRole, deleteMessage and deleteMessageReport throw SecurityException
 * when the role checks fail.
 */
public class FirebaseThreadHandler {
    public static final String Owner = "owner", Admin = "admin", Member = "member", Banned = "banned", None = "none";

    protected final FirebaseNetworkAdapter adapter;

    public FirebaseThreadHandler(FirebaseNetworkAdapter adapter) {
        this.adapter = adapter;
    }

    // ---- roles ----------------------------------------------------------------------------------

    public String roleForUserInGroup(Thread thread, User user) {
        if (thread == null || user == null || user.getEntityID() == null) return "notDefined";
        String p = thread.getPermission(user.getEntityID());
        if (p != null && (thread.hasUser(user) || Banned.equals(p))) return p;
        if (!thread.hasUser(user)) return None;
        User creator = thread.getCreator();
        return creator != null && user.getEntityID().equals(creator.getEntityID()) ? Owner : Member;
    }

    public boolean canRefreshRoles(Thread thread) {
        return thread != null && thread.getEntityID() != null && thread.typeIs(ThreadType.Group);
    }

    public Completable refreshRoles(Thread thread) {
        return Completable.fromAction(() -> adapter.events.refresh(thread));
    }

    /** Owners and admins may set any member's role; anyone may step down to member. Owner can't be set by an admin. */
    public Completable setRole(String role, Thread thread, User user) {
        return Completable.fromAction(() -> {
            User me = adapter.requireMe();
            String mine = roleForUserInGroup(thread, me);
            boolean self = user.getEntityID().equals(me.getEntityID());
            boolean allowed = Owner.equals(mine) || (Admin.equals(mine) && !Owner.equals(role)
                    && !Owner.equals(roleForUserInGroup(thread, user))) || (self && Member.equals(role));
            if (!allowed) throw new SecurityException("Permission denied: " + mine + " can't make " + user.getEntityID() + " " + role);
            Map<String, Object> w = new HashMap<>();
            w.put("permissions/" + user.getEntityID(), role);
            if (FirebasePaths.threadRef(thread.getEntityID()).child("users").child(user.getEntityID()).get().getResult().exists()) {
                w.put("users/" + user.getEntityID() + "/status", role);
            }
            adapter.check(FirebasePaths.threadRef(thread.getEntityID()).updateChildren(w));
        });
    }

    // ---- membership -----------------------------------------------------------------------------

    public Completable addUsersToThread(Thread thread, List<User> users) {
        return Completable.fromAction(() -> {
            String tid = requireId(thread);
            User me = adapter.requireMe();
            DataSnapshot node = FirebasePaths.threadRef(tid).get().getResult();
            boolean isPublic = thread.typeIs(ThreadType.Public);
            Map<String, Object> w = new HashMap<>();
            for (User u : users) {
                if (u == null || u.getEntityID() == null) continue;
                String uid = u.getEntityID();
                Object status = node.child("users").child(uid).child("status").getValue();
                Object perm = node.child("permissions").child(uid).getValue();
                String role = perm != null ? String.valueOf(perm) : status != null ? String.valueOf(status) : Member;
                w.put("threads/" + tid + "/users/" + uid + "/status", status != null ? status : role);
                if (perm == null) w.put("threads/" + tid + "/permissions/" + uid, role);
                if (!isPublic) {
                    Object invitedBy = FirebasePaths.userThreadsRef(uid).child(tid).child("invitedBy").get().getResult().getValue();
                    w.put("users/" + uid + "/threads/" + tid + "/invitedBy", invitedBy != null ? invitedBy : me.getEntityID());
                }
            }
            adapter.check(FirebasePaths.root().updateChildren(w));
        });
    }

    public Completable removeUsersFromThread(Thread thread, List<User> users) {
        return Completable.fromAction(() -> {
            String tid = requireId(thread);
            Map<String, Object> w = new HashMap<>();
            for (User u : users) {
                if (u == null || u.getEntityID() == null) continue;
                w.put("threads/" + tid + "/users/" + u.getEntityID(), null);
                w.put("threads/" + tid + "/permissions/" + u.getEntityID(), null);
                w.put("users/" + u.getEntityID() + "/threads/" + tid, null);
            }
            adapter.check(FirebasePaths.root().updateChildren(w));
        });
    }

    public Completable leaveThread(Thread thread) {
        return Completable.defer(() -> removeUsersFromThread(thread, Collections.singletonList(adapter.requireMe())));
    }

    // ---- threads --------------------------------------------------------------------------------

    /** Two people (with the current user): the existing one-to-one thread, or a new one. More: a new private group. */
    public Single<Thread> createThread(List<User> users) {
        return Single.fromCallable(() -> {
            User me = adapter.requireMe();
            List<User> all = members(users, me);
            if (all.size() == 2) {
                User other = all.get(0).getEntityID().equals(me.getEntityID()) ? all.get(1) : all.get(0);
                for (Thread t : getThreads(ThreadType.Private1to1, false)) {
                    if (t.hasUser(other) && t.hasUser(me)) return t;
                }
                return create(null, all, ThreadType.Private1to1, null, null);
            }
            return create(null, all, ThreadType.PrivateGroup, null, null);
        });
    }

    public Single<Thread> createThread(String name, List<User> users, int type, String entityID, String imageURL) {
        return Single.fromCallable(() -> create(name, members(users, adapter.requireMe()), type, entityID, imageURL));
    }

    private static List<User> members(List<User> users, User me) {
        Map<String, User> byId = new LinkedHashMap<>();
        byId.put(me.getEntityID(), me);
        if (users != null) for (User u : users) if (u != null && u.getEntityID() != null) byId.putIfAbsent(u.getEntityID(), u);
        return new ArrayList<>(byId.values());
    }

    /** Writes meta, members, roles and each member's thread list in one update; the creator is the owner. */
    Thread create(String name, List<User> users, int type, String entityID, String imageURL) {
        User me = adapter.requireMe();
        String tid = entityID != null ? entityID : FirebasePaths.threadRef().push().getKey();
        long now = System.currentTimeMillis();
        Map<String, Object> w = new HashMap<>();
        Map<String, Object> meta = new HashMap<>();
        if (name != null && !name.isEmpty()) meta.put("name", name);
        meta.put("type", type);
        meta.put("creator", me.getEntityID());
        meta.put("creation-date", now);
        if (imageURL != null && !imageURL.isEmpty()) meta.put("image-url", imageURL);
        w.put("threads/" + tid + "/meta", meta);
        for (User u : users) {
            String role = u.getEntityID().equals(me.getEntityID()) && type != ThreadType.Private1to1 ? Owner : Member;
            w.put("threads/" + tid + "/users/" + u.getEntityID() + "/status", role);
            w.put("threads/" + tid + "/permissions/" + u.getEntityID(), role);
            if ((type & ThreadType.Public) == 0) w.put("users/" + u.getEntityID() + "/threads/" + tid + "/invitedBy", me.getEntityID());
        }
        if ((type & ThreadType.Public) != 0) w.put("public-threads/" + tid + "/creation-date", now);
        adapter.check(FirebasePaths.root().updateChildren(w));
        return ChatSDK.db().fetchOrCreateThreadWithEntityID(tid);
    }

    /** Internal (ThreadWrapper.push): writes a thread made locally (no id yet) as a new thread, else its meta. */
    public Completable push(Thread thread) {
        return Completable.fromAction(() -> {
            if (thread.getEntityID() == null) {
                String tid = FirebasePaths.threadRef().push().getKey();
                thread.assignEntityID(tid);
                create(thread.getName(), members(thread.getUsers(), adapter.requireMe()),
                        thread.getType() == null || thread.getType() == ThreadType.None ? ThreadType.PrivateGroup : thread.getType(),
                        tid, thread.getImageUrl());
                ChatSDK.db().register(thread);
            }
            pushThreadMeta(thread).blockingAwait();
        });
    }

    /** Writes the local name, type, creator, image and other meta values to threads/<id>/meta. */
    public Completable pushThreadMeta(Thread thread) {
        return Completable.fromAction(() -> {
            Map<String, Object> meta = new HashMap<>(thread.metaMap());
            if (!thread.getName().isEmpty()) meta.put("name", thread.getName());
            if (thread.getType() != null && thread.getType() != ThreadType.None) meta.put("type", thread.getType());
            if (thread.getImageUrl() != null) meta.put("image-url", thread.getImageUrl());
            if (thread.getCreator() != null) meta.put("creator", thread.getCreator().getEntityID());
            adapter.check(FirebasePaths.threadMetaRef(requireId(thread)).updateChildren(meta));
        });
    }

    /** Removes the thread from the current user's list (ThreadRemoved follows) and marks the local copy deleted. */
    public Completable deleteThread(Thread thread) {
        return Completable.fromAction(() -> {
            adapter.check(FirebasePaths.userThreadsRef(adapter.requireMe().getEntityID()).child(requireId(thread)).removeValue());
            thread.setDeleted(true, false);
        });
    }

    public List<Thread> getThreads(int type) {
        return getThreads(type, false);
    }

    /** The current user's private threads and/or the public threads of that type, newest activity first. */
    public List<Thread> getThreads(int type, Boolean allowDeleted) {
        User me = adapter.currentUser;
        Set<String> ids = new LinkedHashSet<>();
        if (me != null && (type == ThreadType.None || (type & ThreadType.Private) != 0)) {
            for (DataSnapshot s : FirebasePaths.userThreadsRef(me.getEntityID()).get().getResult().getChildren()) ids.add(s.getKey());
        }
        if (type == ThreadType.None || (type & ThreadType.Public) != 0) {
            for (DataSnapshot s : FirebasePaths.publicThreadsRef().get().getResult().getChildren()) ids.add(s.getKey());
        }
        List<Thread> out = new ArrayList<>();
        for (String id : ids) {
            Thread t = ChatSDK.db().fetchOrCreateThreadWithEntityID(id);
            if ((type == ThreadType.None || t.typeIs(type)) && (Boolean.TRUE.equals(allowDeleted) || !t.isDeleted())) out.add(t);
        }
        out.sort((a, b) -> activity(b).compareTo(activity(a)));
        return out;
    }

    private static Date activity(Thread t) {
        Date d = t.getLastMessageAddedDate();
        if (d == null) d = t.getCreationDate();
        return d == null ? new Date(0) : d;
    }

    // ---- messages -------------------------------------------------------------------------------

    public Single<List<Message>> loadMoreMessagesBefore(Thread thread, Date before, Boolean loadFromServer) {
        return Single.fromCallable(() -> {
            List<Message> out = new ArrayList<>();
            if (thread == null) return out;
            if (Boolean.TRUE.equals(loadFromServer) && thread.getEntityID() != null) adapter.events.refresh(thread);
            for (Message m : thread.getMessages()) {
                if (before == null || m.getDate() == null || m.getDate().before(before)) out.add(m);
            }
            return out;
        });
    }

    public Completable sendMessageWithText(String text, Thread thread) {
        return MessageSendRig.create(new MessageType(MessageType.Text), thread, m -> m.setText(text)).run();
    }

    /** Internal (MessageSendRig): a new message from the current user with a fresh id. */
    public Message newMessage(int type, Thread thread) {
        Message m = new Message(FirebasePaths.threadRef(thread.getEntityID()).child("messages").push().getKey(), thread);
        m.setSender(adapter.requireMe());
        m.setDate(new Date());
        m.setType(type);
        return m;
    }

    /** Internal (MessageSendRig): writes the message, read by its sender. */
    public Completable sendMessage(Message m) {
        return Completable.fromAction(() -> {
            Map<String, Object> v = new HashMap<>();
            v.put("from", m.getSender().getEntityID());
            v.put("date", m.getDate().getTime());
            v.put("type", m.getType());
            v.put("meta", m.metaMap());
            Map<String, Object> read = new HashMap<>();
            read.put("status", ReadStatus.Read);
            read.put("date", m.getDate().getTime());
            v.put("read", Collections.singletonMap(m.getSender().getEntityID(), read));
            adapter.check(messageRef(m).setValue(v));
        });
    }

    /**
     * The sender, or an owner or admin, removes a message for everyone. The local copy stays (no MessageRemoved):
     * the caller's completion removes it, as the app's delete action does (ChatDetailDeleteMessageByIdAction).
     */
    public Completable deleteMessage(Message message) {
        return Completable.fromAction(() -> {
            User me = adapter.requireMe();
            boolean mine = message.getSender() != null && me.getEntityID().equals(message.getSender().getEntityID());
            if (!mine) requireModerator(message.getThread());
            adapter.events.keepLocalCopy(message.getEntityID());
            adapter.check(messageRef(message).removeValue());
        });
    }

    /** An owner or admin removes a (reported) message for everyone. */
    public Completable deleteMessageReport(Message message) {
        return Completable.fromAction(() -> {
            requireModerator(message.getThread());
            adapter.check(messageRef(message).removeValue());
        });
    }

    /** Removes the thread's "@-chat-" control messages (requests, reports) from the database. */
    public Completable deleteThreadMessage(Thread thread) {
        return Completable.fromAction(() -> {
            Map<String, Object> w = new HashMap<>();
            for (Message m : thread.getMessages()) if (m.getText().contains("@-chat-")) w.put(m.getEntityID(), null);
            if (!w.isEmpty()) adapter.check(FirebasePaths.threadRef(requireId(thread)).child("messages").updateChildren(w));
        });
    }

    /** Internal (Thread.markRead): read receipts for the other members' messages not already read or hidden. */
    public void markRead(Thread thread) {
        User me = adapter.currentUser;
        if (me == null || thread.getEntityID() == null) return;
        Map<String, Object> w = new HashMap<>();
        long now = System.currentTimeMillis();
        for (Message m : thread.getMessages()) {
            if (m.getSender() == null || me.getEntityID().equals(m.getSender().getEntityID())) continue;
            ReadStatus s = m.readStatusForUser(me);
            if (s != null && (s.getValue() == ReadStatus.Hide || s.getValue() == ReadStatus.Read)) continue;
            Map<String, Object> r = new HashMap<>();
            r.put("status", ReadStatus.Read);
            r.put("date", now);
            w.put(m.getEntityID() + "/read/" + me.getEntityID(), r);
        }
        if (!w.isEmpty()) adapter.check(FirebasePaths.threadRef(thread.getEntityID()).child("messages").updateChildren(w));
    }

    private void requireModerator(Thread thread) {
        String role = roleForUserInGroup(thread, adapter.requireMe());
        if (!Owner.equals(role) && !Admin.equals(role)) throw new SecurityException("Only an owner or admin can do this");
    }

    private static com.google.firebase.database.DatabaseReference messageRef(Message m) {
        return FirebasePaths.threadRef(requireId(m.getThread())).child("messages").child(m.getEntityID());
    }

    private static String requireId(Thread thread) {
        if (thread == null || thread.getEntityID() == null) throw new IllegalStateException("The thread has not been created");
        return thread.getEntityID();
    }
}
