// Stand-in for the chat library's DocumentChange (sdk.guru.realtime), which no registry serves; one child change from RXRealtime.childOn.
package sdk.guru.realtime;

import com.google.firebase.database.DataSnapshot;

import sdk.guru.common.EventType;

public class DocumentChange {
    private final DataSnapshot snapshot;
    private final EventType type;

    public DocumentChange(DataSnapshot snapshot, EventType type) {
        this.snapshot = snapshot;
        this.type = type;
    }

    public DataSnapshot getSnapshot() {
        return snapshot;
    }

    public EventType getType() {
        return type;
    }
}
