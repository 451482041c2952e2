// Stand-in for Firebase Realtime Database's DataSnapshot, which no registry serves; written from this app's callers.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** String, Long, Double, Boolean or Map<String, Object> (nested); null when nothing is there. */
    @androidx.annotation.Nullable
    public Object getValue() {
        // Lists stored through normalize come back here as maps keyed "0", "1" and so on, whereas
        // Firebase returns a List when the keys are dense integers from 0.
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType.isInstance(value)) return (T) value;
        // Any non-string value is turned into text here, unlike Firebase, which throws when asked
        // to convert a Long or Boolean to String.
        if (valueType == String.class) return (T) String.valueOf(value);
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Long.class || valueType == long.class) return (T) Long.valueOf(n.longValue());
            if (valueType == Integer.class || valueType == int.class) return (T) Integer.valueOf(n.intValue());
            if (valueType == Double.class || valueType == double.class) return (T) Double.valueOf(n.doubleValue());
            if (valueType == Float.class || valueType == float.class) return (T) Float.valueOf(n.floatValue());
        }
        if ((valueType == Boolean.class || valueType == boolean.class) && value instanceof Boolean) return (T) value;
        // Any other class, a plain bean included, throws here, while Firebase fills the bean's
        // fields from a map value.
        throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + valueType.getName());
    }

    public boolean exists() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    public DataSnapshot child(String path) {
        Object v = value;
        for (String s : FirebaseDatabase.parsePath(path)) {
            v = v instanceof Map ? ((Map<String, Object>) v).get(s) : null;
        }
        return new DataSnapshot(ref.child(path), v);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        // Children come in plain string order of their keys, so "10" comes before "2", whereas
        // Firebase puts integer keys first, in numeric order.
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
