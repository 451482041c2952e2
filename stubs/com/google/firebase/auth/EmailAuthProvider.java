// Stand-in for Firebase Auth's EmailAuthProvider, which no registry serves; written from this app's callers.
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential("password", email, password);
    }
}
