// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: keeps
// the selected keys of a RecyclerView, selects an item when its row is tapped, and has the adapter
// rebind every row whose state changed (as the library's tracker-to-adapter bridge does).
package androidx.recyclerview.selection;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    /** Payload of the adapter change notices this tracker sends. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    public abstract void copySelection(MutableSelection<K> dest);

    public abstract boolean isSelected(K key);

    public abstract boolean clearSelection();

    public abstract boolean setItemsSelected(Iterable<K> keys, boolean selected);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    /** Told of every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    /** Which keys or positions may change state, and whether more than one may be selected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /**
     * Only the selection predicate can be set here; the library's Builder also takes
     * item-activation and drag listeners and band-selection settings, which this stub lacks.
     */
    public static final class Builder<K> {
        private final String mSelectionId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final StorageStrategy<K> mStorage;
        private SelectionPredicate<K> mSelectionPredicate = SelectionPredicates.createSelectAnything();

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            if (selectionId == null || selectionId.trim().isEmpty()) {
                throw new IllegalArgumentException("A selection id is required");
            }
            if (recyclerView.getAdapter() == null) {
                throw new IllegalArgumentException("The RecyclerView needs its adapter before the tracker is built");
            }
            mSelectionId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            mSelectionPredicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(
                    mSelectionId, mKeyProvider, mSelectionPredicate, mStorage);
            tracker.attach(mRecyclerView, mDetailsLookup);
            return tracker;
        }
    }
}
