// Stand-in for the chat library's FirebaseCoreHandler (ChatSDK.core()), which no registry serves; written from this app's callers.
package sdk.chat.firebase.adapter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.Single;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;

public class FirebaseCoreHandler {
    private final FirebaseNetworkAdapter adapter;

    public FirebaseCoreHandler(FirebaseNetworkAdapter adapter) {
        this.adapter = adapter;
    }

    /** The default FirebaseApp, or null when none was initialised (the stand-ins ignore it). */
    public static FirebaseApp app() {
        try {
            return FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public static FirebaseAuth auth() {
        return FirebaseAuth.getInstance();
    }

    public User currentUser() {
        return adapter.currentUser;
    }

    public Single<User> getUserForEntityID(String entityID) {
        return Single.fromCallable(() -> getUserNowForEntityID(entityID));
    }

    /** The local user, made (and loaded from the database if it is there) when missing. */
    public User getUserNowForEntityID(String entityID) {
        return ChatSDK.db().fetchOrCreateEntityWithEntityID(User.class, entityID);
    }

    /** Writes the current user's meta values (name, email, avatar and the rest) to users/<id>/meta. */
    public Completable pushUser() {
        return Completable.fromAction(() -> {
            User me = currentUser();
            if (me == null) throw new IllegalStateException("Not logged in");
            adapter.check(FirebasePaths.userRef(me.getEntityID()).child("meta").updateChildren(me.metaMap()));
        });
    }

    /** Loads the user from the database and keeps it in step. */
    public Completable userOn(User user) {
        return Completable.fromAction(() -> {
            if (user != null && user.getEntityID() != null) adapter.events.attach(user);
        });
    }
}
