// Stand-in for the chat library's authentication handler (ChatSDK.auth()), which no registry serves; written from this app's callers.
// Email accounts go through the FirebaseAuth stand-in; the chat user's entityID is the Firebase uid.
package sdk.chat.firebase.adapter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;
import sdk.chat.core.events.EventType;
import sdk.chat.core.events.NetworkEvent;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;

public class FirebaseAuthenticationHandler {
    private final FirebaseNetworkAdapter adapter;
    private boolean authenticatedThisSession;

    public FirebaseAuthenticationHandler(FirebaseNetworkAdapter adapter) {
        this.adapter = adapter;
    }

    public Completable authenticate(AccountDetails details) {
        return Completable.defer(() -> {
            FirebaseAuth auth = FirebaseCoreHandler.auth();
            Task<AuthResult> task = details.type == AccountDetails.Type.SignUp
                    ? auth.createUserWithEmailAndPassword(details.username, details.password)
                    : auth.signInWithEmailAndPassword(details.username, details.password);
            // The Task is read as soon as it is returned, so this only works if FirebaseAuth has
            // already finished it; a Firebase Task that is still running gives isSuccessful()
            // false and getException() null.
            if (!task.isSuccessful()) return Completable.error(task.getException());
            startSession(task.getResult().getUser());
            return Completable.complete();
        });
    }

    /** Logs in again as the Firebase user still signed in. */
    public Completable authenticate() {
        return Completable.defer(() -> {
            FirebaseUser user = FirebaseCoreHandler.auth().getCurrentUser();
            if (user == null) return Completable.error(new IllegalStateException("No cached credentials"));
            startSession(user);
            return Completable.complete();
        });
    }

    private void startSession(FirebaseUser fbUser) {
        synchronized (adapter) {
            adapter.events.stopSession();
            User user = ChatSDK.db().fetchOrCreateEntityWithEntityID(User.class, fbUser.getUid());
            if (fbUser.getEmail() != null) {
                user.setEmail(fbUser.getEmail());
                adapter.check(FirebasePaths.userRef(user.getEntityID()).child("meta").child(User.Email).setValue(fbUser.getEmail()));
            }
            adapter.currentUser = user;
            authenticatedThisSession = true;
            adapter.events.startSession(user);
        }
    }

    public boolean cachedCredentialsAvailable() {
        return FirebaseCoreHandler.auth().getCurrentUser() != null;
    }

    public boolean isAuthenticated() {
        FirebaseUser fb = FirebaseCoreHandler.auth().getCurrentUser();
        User me = adapter.currentUser;
        return fb != null && me != null && fb.getUid().equals(me.getEntityID());
    }

    public boolean isAuthenticatedThisSession() {
        return authenticatedThisSession && isAuthenticated();
    }

    public String getCurrentUserEntityID() {
        User me = adapter.currentUser;
        return me == null ? null : me.getEntityID();
    }

    public Completable logout() {
        return Completable.fromAction(() -> {
            User was;
            synchronized (adapter) {
                adapter.events.stopSession();
                FirebaseCoreHandler.auth().signOut();
                was = adapter.currentUser;
                adapter.currentUser = null;
                authenticatedThisSession = false;
            }
            ChatSDK.events().source().accept(new NetworkEvent(EventType.Logout, null, null, was));
        });
    }
}
