// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: the
// tracker SelectionTracker.Builder builds. A tap on a row (touch down and up within the touch
// slop) toggles it: a row whose details say the tap is in its selection hotspot is selected even
// when nothing is, as the library's touch handler does. Each state change rebinds the row with
// SELECTION_CHANGED_MARKER as payload, posted to the RecyclerView so it never lands mid-layout.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    private final String mSelectionId;
    private final ItemKeyProvider<K> mKeyProvider;
    private final SelectionPredicate<K> mPredicate;
    private final StorageStrategy<K> mStorage;
    private final MutableSelection<K> mSelection = new MutableSelection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();

    DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        mSelectionId = selectionId;
        mKeyProvider = keyProvider;
        mPredicate = predicate;
        mStorage = storage;
    }

    /**
     * No adapter observer is registered, so keys of removed items stay selected and
     * onSelectionRefresh is never sent; the library's tracker watches adapter changes and drops
     * keys that no longer exist.
     */
    void attach(final RecyclerView recyclerView, final ItemDetailsLookup<K> detailsLookup) {
        // Tracker to adapter: rebind the rows whose state changed.
        addObserver(new SelectionObserver<K>() {
            @Override
            public void onItemStateChanged(K key, boolean selected) {
                final int position = mKeyProvider.getPosition(key);
                if (position < 0) return;
                recyclerView.post(() -> {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter != null && position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
                    }
                });
            }
        });
        // Touch to tracker: a tap toggles the row under it.
        final int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        // Only taps are read here; the library also selects an item on long press and extends a
        // selection by dragging or with a band, none of which this stub does.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;
            private boolean tracking;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        tracking = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(e.getX() - downX) > touchSlop || Math.abs(e.getY() - downY) > touchSlop) {
                            tracking = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (tracking) onTap(detailsLookup, e);
                        tracking = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        tracking = false;
                        break;
                    default:
                        break;
                }
                // The rows still get the touch, so their own click listeners run too.
                return false;
            }
        });
    }

    private void onTap(ItemDetailsLookup<K> detailsLookup, MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        if (details == null || details.getSelectionKey() == null || details.getPosition() < 0) return;
        K key = details.getSelectionKey();
        if (!hasSelection()) {
            if (details.inSelectionHotspot(e)) select(key);
        } else if (isSelected(key)) {
            deselect(key);
        } else {
            select(key);
        }
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public void copySelection(MutableSelection<K> dest) {
        dest.clear();
        for (K key : mSelection) dest.add(key);
    }

    @Override
    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) return false;
        for (K key : mSelection) {
            mSelection.remove(key);
            notifyItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            if (selected) {
                if (!mSelection.contains(key) && mPredicate.canSetStateForKey(key, true)) {
                    if (!mPredicate.canSelectMultiple()) clearOthers(key);
                    mSelection.add(key);
                    notifyItemStateChanged(key, true);
                    changed = true;
                }
            } else if (mSelection.contains(key) && mPredicate.canSetStateForKey(key, false)) {
                mSelection.remove(key);
                notifyItemStateChanged(key, false);
                changed = true;
            }
        }
        if (changed) notifySelectionChanged();
        return changed;
    }

    @Override
    public boolean select(K key) {
        if (key == null || mSelection.contains(key)) return false;
        if (!mPredicate.canSetStateForKey(key, true)) return false;
        if (!mPredicate.canSelectMultiple()) clearOthers(key);
        mSelection.add(key);
        notifyItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (key == null || !mSelection.contains(key)) return false;
        if (!mPredicate.canSetStateForKey(key, false)) return false;
        mSelection.remove(key);
        notifyItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    private void clearOthers(K keep) {
        for (K key : mSelection) {
            if (!key.equals(keep)) {
                mSelection.remove(key);
                notifyItemStateChanged(key, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        if (mSelection.isEmpty()) return;
        state.putBundle("androidx.recyclerview.selection:" + mSelectionId, mStorage.asBundle(mSelection));
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        if (state == null) return;
        Bundle saved = state.getBundle("androidx.recyclerview.selection:" + mSelectionId);
        if (saved == null) return;
        Selection<K> restored = mStorage.asSelection(saved);
        for (K key : restored) {
            if (mSelection.add(key)) notifyItemStateChanged(key, true);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) observer.onSelectionRestored();
    }

    private void notifyItemStateChanged(K key, boolean selected) {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) observer.onItemStateChanged(key, selected);
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) observer.onSelectionChanged();
    }
}
