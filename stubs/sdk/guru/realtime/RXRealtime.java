// Stand-in for the chat library's RXRealtime (sdk.guru.realtime), which no registry serves; written from this app's callers.
package sdk.guru.realtime;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;

import io.reactivex.Observable;
import sdk.guru.common.EventType;

public class RXRealtime {
    public interface DatabaseErrorListener {
        void onError(Query ref, DatabaseError error);
    }

    public RXRealtime() {
    }

    /** Emits one change per child added, changed or removed under the query, starting with the existing children. */
    public Observable<DocumentChange> childOn(Query query) {
        return Observable.create(emitter -> {
            ChildEventListener listener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new DocumentChange(snapshot, EventType.Added));
                }

                @Override
                public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new DocumentChange(snapshot, EventType.Changed));
                }

                @Override
                public void onChildRemoved(DataSnapshot snapshot) {
                    emitter.onNext(new DocumentChange(snapshot, EventType.Removed));
                }

                @Override
                public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.tryOnError(error.toException());
                }
            };
            RealtimeReferenceManager.shared().add(query, listener);
            emitter.setCancellable(() -> RealtimeReferenceManager.shared().remove(query, listener));
            query.addChildEventListener(listener);
        });
    }
}
