// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: how a
// selection of one key type is kept in a saved-state Bundle.
package androidx.recyclerview.selection;

import android.os.Bundle;
import java.util.ArrayList;

public abstract class StorageStrategy<K> {
    private final Class<K> mType;

    public StorageStrategy(Class<K> type) {
        mType = type;
    }

    public abstract Bundle asBundle(Selection<K> selection);

    public abstract Selection<K> asSelection(Bundle state);

    String getKeyTypeName() {
        return mType.getCanonicalName();
    }

    /**
     * Only String and Long storage exist here; the library also offers createParcelableStorage.
     */
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>(String.class) {
            @Override
            public Bundle asBundle(Selection<String> selection) {
                Bundle bundle = new Bundle();
                bundle.putString("androidx.recyclerview.selection.type", getKeyTypeName());
                ArrayList<String> keys = new ArrayList<>();
                for (String key : selection) keys.add(key);
                bundle.putStringArrayList("androidx.recyclerview.selection.entries", keys);
                return bundle;
            }

            @Override
            public Selection<String> asSelection(Bundle state) {
                Selection<String> selection = new Selection<>();
                if (state == null) return selection;
                ArrayList<String> keys = state.getStringArrayList("androidx.recyclerview.selection.entries");
                if (keys != null) selection.mSelection.addAll(keys);
                return selection;
            }
        };
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>(Long.class) {
            @Override
            public Bundle asBundle(Selection<Long> selection) {
                Bundle bundle = new Bundle();
                bundle.putString("androidx.recyclerview.selection.type", getKeyTypeName());
                long[] keys = new long[selection.size()];
                int i = 0;
                for (Long key : selection) keys[i++] = key;
                bundle.putLongArray("androidx.recyclerview.selection.entries", keys);
                return bundle;
            }

            @Override
            public Selection<Long> asSelection(Bundle state) {
                Selection<Long> selection = new Selection<>();
                if (state == null) return selection;
                long[] keys = state.getLongArray("androidx.recyclerview.selection.entries");
                if (keys != null) for (long key : keys) selection.mSelection.add(key);
                return selection;
            }
        };
    }
}
