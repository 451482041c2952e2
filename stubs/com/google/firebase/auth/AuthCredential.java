// Stand-in for Firebase Auth's AuthCredential, which no registry serves; made by EmailAuthProvider / PhoneAuthProvider.
package com.google.firebase.auth;

/**
 * Concrete here; Firebase's AuthCredential is abstract.
 */
public class AuthCredential {
    final String provider;
    final String email;
    final String password;

    AuthCredential(String provider, String email, String password) {
        this.provider = provider;
        this.email = email;
        this.password = password;
    }

    public String getProvider() {
        return provider;
    }
}
