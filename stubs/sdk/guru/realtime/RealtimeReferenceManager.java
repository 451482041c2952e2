// Stand-in for the chat library's RealtimeReferenceManager (sdk.guru.realtime), which no registry serves; written from this app's callers.
// Remembers the listeners RXRealtime attached, per query, so they can be detached together.
package sdk.guru.realtime;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealtimeReferenceManager {
    private static final RealtimeReferenceManager instance = new RealtimeReferenceManager();
    private final Map<Query, List<ChildEventListener>> listeners = new HashMap<>();

    public static RealtimeReferenceManager shared() {
        return instance;
    }

    synchronized void add(Query query, ChildEventListener listener) {
        listeners.computeIfAbsent(query, q -> new ArrayList<>()).add(listener);
    }

    synchronized void remove(Query query, ChildEventListener listener) {
        List<ChildEventListener> list = listeners.get(query);
        if (list != null) list.remove(listener);
        query.removeEventListener(listener);
    }

    public void removeListeners(Query query) {
        if (query == null) return;
        List<ChildEventListener> list;
        synchronized (this) {
            list = listeners.remove(query);
        }
        if (list != null) for (ChildEventListener l : list) query.removeEventListener(l);
    }
}
