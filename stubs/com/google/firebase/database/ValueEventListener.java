// Stand-in for Firebase Realtime Database's ValueEventListener, which no registry serves; written from this app's callers.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
