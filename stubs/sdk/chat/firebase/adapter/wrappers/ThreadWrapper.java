// Stand-in for the chat library's ThreadWrapper, which no registry serves; written from this app's callers.
// The database listeners behind the cache are always on, so the *On methods load the thread and complete.
package sdk.chat.firebase.adapter.wrappers;

import java.util.List;

import io.reactivex.Completable;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.firebase.adapter.FirebaseThreadHandler;

public class ThreadWrapper {
    private final Thread model;

    public ThreadWrapper(String entityID) {
        this(ChatSDK.db().fetchOrCreateThreadWithEntityID(entityID));
    }

    public ThreadWrapper(Thread thread) {
        model = thread;
    }

    public Thread getModel() {
        return model;
    }

    private FirebaseThreadHandler handler() {
        return ChatSDK.thread();
    }

    public Completable on() {
        return ChatSDK.thread().refreshRoles(model);
    }

    public Completable metaOn() {
        return on();
    }

    /**
     * Detaches nothing, whereas the library's wrapper removes the listener on the thread's meta
     * data here.
     */
    public void metaOff() {
    }

    public Completable messagesOn() {
        return on();
    }

    /** Creates the thread in the database if it has no id yet, else writes its meta. */
    public Completable push() {
        return Completable.defer(() -> handler().push(model));
    }

    public Completable removeUsers(List<User> users) {
        return handler().removeUsersFromThread(model, users == null ? java.util.Collections.emptyList() : users);
    }

    public Completable deleteThread() {
        return handler().deleteThread(model);
    }
}
