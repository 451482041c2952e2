// Stand-in for Firebase Auth's AuthResult, which no registry serves; written from this app's callers.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();
}
