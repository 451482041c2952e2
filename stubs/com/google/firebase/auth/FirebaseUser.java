// Stand-in for Firebase Auth's FirebaseUser, which no registry serves; written from this app's callers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Concrete here and reads its fields live from the in-memory account; Firebase's FirebaseUser is
 * abstract.
 */
public class FirebaseUser {
    final FirebaseAuth.Account account;
    private final FirebaseAuth auth;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    /** Adds an email/password sign-in to this account (fails if the email belongs to another account). */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseUser && ((FirebaseUser) o).account.uid.equals(account.uid);
    }

    @Override
    public int hashCode() {
        return account.uid.hashCode();
    }
}
