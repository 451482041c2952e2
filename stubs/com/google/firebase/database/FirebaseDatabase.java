// Stand-in for Firebase Realtime Database's FirebaseDatabase, which no registry serves; written from this app's callers.
// One process-wide in-memory JSON tree. Listeners are called synchronously, on the thread that registers them
// (initial value) or on the thread that writes (later changes), after the write is applied.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Object lock = new Object();
    private TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private long lastPushTime;
    private final int[] lastRandom = new int[12];

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The app argument is ignored, so every app shares one tree, unlike Firebase, which keeps one
     * database per app.
     */
    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    /** Test hook: empties the tree and drops every listener. */
    public static void resetForTesting() {
        synchronized (INSTANCE.lock) {
            INSTANCE.root = new TreeMap<>();
            INSTANCE.registrations.clear();
        }
    }

    // ---- internals used by Query / DatabaseReference -------------------------------------------

    static List<String> parsePath(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (s.matches(".*[.#$\\[\\]].*")) throw new DatabaseException("Invalid path segment: " + s);
            out.add(s);
        }
        return out;
    }

    Object read(List<String> path) {
        synchronized (lock) {
            return deepCopy(get(path));
        }
    }

    /** Applies several writes atomically (path → value, null removes) and then fires listeners. */
    void write(Map<List<String>, Object> writes) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            List<Registration> affected = new ArrayList<>();
            for (Registration r : registrations) {
                for (List<String> w : writes.keySet()) {
                    if (overlaps(r.path, w)) {
                        affected.add(r);
                        break;
                    }
                }
            }
            for (Registration r : affected) r.before = deepCopy(get(r.path));
            for (Map.Entry<List<String>, Object> e : writes.entrySet()) put(e.getKey(), normalize(e.getValue()));
            for (Registration r : affected) {
                Object after = deepCopy(get(r.path));
                if (!Objects.equals(r.before, after)) r.collect(r.before, after, events);
                r.before = null;
            }
        }
        for (Runnable ev : events) ev.run();
    }

    void addRegistration(Registration r, boolean fireInitial) {
        Object current;
        synchronized (lock) {
            current = deepCopy(get(r.path));
            if (!r.once) registrations.add(r);
        }
        if (fireInitial) {
            List<Runnable> events = new ArrayList<>();
            r.collect(null, current, events);
            if (r.value != null && current == null) {
                events.add(() -> r.value.onDataChange(new DataSnapshot(r.ref(), null)));
            }
            for (Runnable ev : events) ev.run();
        }
    }

    void removeRegistrations(List<String> path, Object listener) {
        registrations.removeIf(r -> r.path.equals(path) && (r.value == listener || r.child == listener));
    }

    synchronized String nextPushId() {
        final String chars = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        long now = System.currentTimeMillis();
        boolean same = now <= lastPushTime;
        if (same) now = lastPushTime;
        lastPushTime = now;
        char[] ts = new char[8];
        for (int i = 7; i >= 0; i--) {
            ts[i] = chars.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder id = new StringBuilder(new String(ts));
        if (!same) {
            for (int i = 0; i < 12; i++) lastRandom[i] = (int) (Math.random() * 64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id.append(chars.charAt(lastRandom[i]));
        return id.toString();
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    @SuppressWarnings("unchecked")
    private Object get(List<String> path) {
        Object node = root;
        for (String s : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(s);
            if (node == null) return null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            // A value that is not a map, written at the root, leaves an empty tree here, whereas
            // Firebase stores a plain value at the root.
            root = value instanceof TreeMap ? (TreeMap<String, Object>) value : new TreeMap<>();
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(path.get(i));
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>();
                node.put(path.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
            // prune maps left empty
            for (int i = path.size() - 2; i >= 0 && node.isEmpty(); i--) {
                Map<String, Object> parent = parents.get(i);
                parent.remove(path.get(i));
                node = parent;
            }
        } else {
            node.put(last, value);
        }
    }

    /** Converts a caller's value to the stored JSON form (Long, Double, Boolean, String, sorted maps). */
    @SuppressWarnings("unchecked")
    static Object normalize(Object v) {
        if (v == null) return null;
        if (v instanceof String || v instanceof Boolean || v instanceof Long) return v;
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Character || v instanceof Enum) return v.toString();
        if (v instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object n = normalize(e.getValue());
                if (n != null) out.put(String.valueOf(e.getKey()), n);
            }
            return out.isEmpty() ? null : out;
        }
        if (v instanceof Collection || v instanceof Object[]) {
            Collection<?> c = v instanceof Collection ? (Collection<?>) v : Arrays.asList((Object[]) v);
            TreeMap<String, Object> out = new TreeMap<>();
            int i = 0;
            for (Object o : c) {
                Object n = normalize(o);
                if (n != null) out.put(String.valueOf(i), n);
                i++;
            }
            return out.isEmpty() ? null : out;
        }
        // Any other object throws here, while Firebase writes a bean's properties as a map.
        throw new DatabaseException("Unsupported value type: " + v.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    static Object deepCopy(Object v) {
        if (!(v instanceof Map)) return v;
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), deepCopy(e.getValue()));
        return out;
    }

    /** One value or child listener on one path. */
    static final class Registration {
        final FirebaseDatabase db;
        final List<String> path;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        Object before;

        Registration(FirebaseDatabase db, List<String> path, ValueEventListener value, ChildEventListener child, boolean once) {
            this.db = db;
            this.path = path;
            this.value = value;
            this.child = child;
            this.once = once;
        }

        DatabaseReference ref() {
            return new DatabaseReference(db, path);
        }

        @SuppressWarnings("unchecked")
        void collect(Object before, Object after, List<Runnable> events) {
            DatabaseReference ref = ref();
            if (value != null) {
                if (after != null || before != null) events.add(() -> value.onDataChange(new DataSnapshot(ref, after)));
                return;
            }
            Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<>();
            Map<String, Object> now = after instanceof Map ? (Map<String, Object>) after : new TreeMap<>();
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                    events.add(() -> child.onChildRemoved(s));
                }
            }
            // Previous-child names follow the same plain string order of keys, not Firebase's
            // numeric-first order.
            String prev = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                String p = prev;
                if (!old.containsKey(e.getKey())) events.add(() -> child.onChildAdded(s, p));
                else if (!Objects.equals(old.get(e.getKey()), e.getValue())) events.add(() -> child.onChildChanged(s, p));
                prev = e.getKey();
            }
        }
    }
}
