// Stand-in for the chat library's FirebaseNetworkAdapter, which no registry serves; it builds the handlers that
// ChatSDK.auth()/core()/thread()/publicThread()/search()/contact() return. The app's CustomFirebaseNetworkAdapter extends it.
package sdk.chat.firebase.adapter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.ConnectionType;

public class FirebaseNetworkAdapter {
    public final FirebaseEventHandler events;
    public final FirebaseAuthenticationHandler auth;
    public final FirebaseCoreHandler core;
    public final FirebaseThreadHandler thread;
    public final PublicThreadHandler publicThread;
    public final SearchHandler search;
    public final ContactHandler contact;
    volatile User currentUser;

    public FirebaseNetworkAdapter() {
        events = new FirebaseEventHandler();
        auth = new FirebaseAuthenticationHandler(this);
        core = new FirebaseCoreHandler(this);
        thread = new FirebaseThreadHandler(this);
        publicThread = new PublicThreadHandler(this);
        search = new SearchHandler();
        contact = new ContactHandler(this);
        ChatSDK.db().setSource(events);
    }

    /** Internal: detaches every database listener (used when the adapter is replaced or the SDK reset). */
    public void shutdown() {
        events.shutdown();
    }

    /** The stand-in database finishes writes before returning, so a failed Task is thrown at once. */
    <T> T check(Task<T> task) {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return task.getResult();
    }

    User requireMe() {
        User me = currentUser;
        if (me == null) throw new IllegalStateException("Not logged in");
        return me;
    }

    public static class PublicThreadHandler {
        private final FirebaseNetworkAdapter adapter;

        PublicThreadHandler(FirebaseNetworkAdapter adapter) {
            this.adapter = adapter;
        }

        /** A public thread owned by the current user, listed under public-threads. */
        public Single<Thread> createPublicThreadWithName(String name) {
            return Single.fromCallable(() -> adapter.thread.create(name,
                    Collections.singletonList(adapter.requireMe()), ThreadType.Public, null, null));
        }
    }

    public static class SearchHandler {
        /** Users whose meta value for the index (e.g. "email") equals the value, ignoring case. */
        public Observable<User> usersForIndex(String value, String index) {
            return Observable.defer(() -> {
                DataSnapshot users = FirebasePaths.usersRef().get().getResult();
                List<User> found = new java.util.ArrayList<>();
                for (DataSnapshot u : users.getChildren()) {
                    Object v = u.child("meta").child(index).getValue();
                    if (v != null && value != null && String.valueOf(v).trim().equalsIgnoreCase(value.trim())) {
                        found.add(ChatSDK.db().fetchOrCreateEntityWithEntityID(User.class, u.getKey()));
                    }
                }
                return Observable.fromIterable(found);
            });
        }
    }

    public static class ContactHandler {
        private final FirebaseNetworkAdapter adapter;

        ContactHandler(FirebaseNetworkAdapter adapter) {
            this.adapter = adapter;
        }

        /** Records the user under users/<me>/contacts/<user>. */
        public Completable addContact(User user, ConnectionType type) {
            return Completable.fromAction(() -> adapter.check(FirebasePaths.userRef(adapter.requireMe().getEntityID())
                    .child("contacts").child(user.getEntityID()).child("type").setValue(type.name())));
        }
    }
}
