// Stand-in for Firebase Realtime Database's DatabaseReference, which no registry serves; written from this app's callers.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        List<String> extra = FirebaseDatabase.parsePath(pathString);
        if (extra.isEmpty()) throw new DatabaseException("Invalid child path: " + pathString);
        p.addAll(extra);
        return new DatabaseReference(db, p);
    }

    public DatabaseReference push() {
        return child(db.nextPushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(db, path.subList(0, path.size() - 1));
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> w = new LinkedHashMap<>();
        w.put(path, value);
        return run(w);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Keys may be relative paths ("a/b"); each value replaces what is at its path. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> w = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) w.put(child(e.getKey()).path, e.getValue());
        return run(w);
    }

    /**
     * The write is applied before this returns, so the Task is already complete; an unsupported
     * value gives a failed Task here, while Firebase throws it from setValue itself.
     */
    private Task<Void> run(Map<List<String>, Object> writes) {
        try {
            db.write(writes);
            return Tasks.forResult(null);
        } catch (DatabaseException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public String toString() {
        return "memory://database/" + String.join("/", path);
    }
}
