// Stand-in for Firebase Realtime Database's Query, which no registry serves; written from this app's callers
// (no ordering or filtering: a Query here is always a whole location).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addRegistration(new FirebaseDatabase.Registration(db, path, listener, null, true), true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addRegistration(new FirebaseDatabase.Registration(db, path, listener, null, false), true);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addRegistration(new FirebaseDatabase.Registration(db, path, null, listener, false), true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeRegistrations(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeRegistrations(path, listener);
    }

    /**
     * The Task is already complete with the stored value; Firebase's get completes later, from the
     * server or its cache.
     */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), db.read(path)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Query && ((Query) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
