// Stand-in for Firebase Auth's FirebaseAuth, which no registry serves; written from this app's callers.
// Accounts live in memory for the whole process (by uid, email and phone number); results are already-complete Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every failure here is a plain FirebaseAuthException with a code; Firebase fails with subclasses
 * such as FirebaseAuthInvalidUserException, FirebaseAuthWeakPasswordException and
 * FirebaseAuthUserCollisionException, so catches on those types never match here.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    static final class Account {
        final String uid;
        String email;
        String password;
        String phone;
        String displayName;

        Account(String uid) {
            this.uid = uid;
        }
    }

    private final Map<String, Account> byUid = new HashMap<>();
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byProvider = new HashMap<>();
    private Account current;
    private final SecureRandom random = new SecureRandom();

    /**
     * Works here without an initialized FirebaseApp; Firebase's getInstance() throws
     * IllegalStateException when the default app is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The app is ignored and every app shares one instance here; Firebase keeps one instance per
     * FirebaseApp.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Test hook: forgets every account, every sent phone code and the signed-in user. */
    public static void resetForTesting() {
        synchronized (INSTANCE) {
            INSTANCE.byUid.clear();
            INSTANCE.byEmail.clear();
            INSTANCE.byPhone.clear();
            INSTANCE.byProvider.clear();
            INSTANCE.current = null;
        }
        PhoneAuthProvider.reset();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return current == null ? null : new FirebaseUser(this, current);
    }

    public synchronized void signOut() {
        current = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseAuthException error = checkEmailAndPassword(email, password);
        if (error != null) return Tasks.forException(error);
        String key = email.trim().toLowerCase();
        if (byEmail.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        Account a = newAccount();
        a.email = email.trim();
        a.password = password;
        byEmail.put(key, a);
        return signedIn(a);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // Null gives a failed Task here; Firebase throws IllegalArgumentException at once for a
        // null or empty email or password.
        if (email == null || password == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "Email and password are required."));
        }
        Account a = byEmail.get(email.trim().toLowerCase());
        if (a == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this email."));
        }
        if (!password.equals(a.password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        return signedIn(a);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential pc = (PhoneAuthCredential) credential;
            String phone = PhoneAuthProvider.phoneFor(pc.verificationId, pc.getSmsCode());
            if (phone == null) {
                return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid."));
            }
            Account a = byPhone.get(phone);
            if (a == null) {
                a = newAccount();
                a.phone = phone;
                byPhone.put(phone, a);
            }
            return signedIn(a);
        }
        return signInWithEmailAndPassword(credential.email, credential.password);
    }

    /** Signs in with a federated provider (OAuthProvider); its account is found or made by the provider's user id. */
    public synchronized Task<AuthResult> startActivityForSignInWithProvider(android.app.Activity activity, OAuthProvider provider) {
        // The activity is ignored and the answer is immediate here; Firebase opens the provider's
        // page in a browser or Custom Tab and completes later.
        OAuthProvider.ProviderAccount pa = OAuthProvider.accountFor(provider.providerId);
        if (pa == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user."));
        }
        String key = provider.providerId + "|" + pa.sub;
        Account a = byProvider.get(key);
        if (a == null) {
            a = newAccount();
            a.displayName = pa.displayName;
            if (pa.email != null && !byEmail.containsKey(pa.email.trim().toLowerCase())) {
                a.email = pa.email.trim();
                byEmail.put(a.email.toLowerCase(), a);
            }
            byProvider.put(key, a);
        }
        current = a;
        FirebaseUser user = new FirebaseUser(this, a);
        Map<String, Object> profile = new HashMap<>();
        profile.put("sub", pa.sub);
        if (pa.email != null) profile.put("email", pa.email);
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return () -> profile;
            }
        });
    }

    /** A provider sign-in still open from an earlier activity: the stand-in's finish at once, so there is none. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        Account a = user.account;
        // Phone credentials are refused here, though Firebase can link a phone credential to an
        // account.
        if (credential instanceof PhoneAuthCredential || credential.email == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "Only email credentials can be linked."));
        }
        FirebaseAuthException error = checkEmailAndPassword(credential.email, credential.password);
        if (error != null) return Tasks.forException(error);
        String key = credential.email.trim().toLowerCase();
        Account owner = byEmail.get(key);
        if (owner != null && owner != a) {
            return Tasks.forException(new FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        if (a.email != null && owner == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                    "User has already been linked to an email account."));
        }
        a.email = credential.email.trim();
        a.password = credential.password;
        byEmail.put(key, a);
        return Tasks.forResult(result(a));
    }

    private FirebaseAuthException checkEmailAndPassword(String email, String password) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (password == null || password.length() < 6) {
            return new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
        }
        return null;
    }

    private Account newAccount() {
        final String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        String uid;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 28; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
            uid = sb.toString();
        } while (byUid.containsKey(uid));
        Account a = new Account(uid);
        byUid.put(uid, a);
        return a;
    }

    private Task<AuthResult> signedIn(Account a) {
        current = a;
        return Tasks.forResult(result(a));
    }

    private AuthResult result(Account a) {
        FirebaseUser user = new FirebaseUser(this, a);
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return Collections::emptyMap;
            }
        };
    }
}
