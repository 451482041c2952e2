// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: finds
// the item under a touch for the selection tracker.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the event is over no item. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    final boolean overItemWithSelectionKey(MotionEvent e) {
        ItemDetails<K> details = getItemDetails(e);
        return details != null && details.getPosition() >= 0 && details.getSelectionKey() != null;
    }

    /** Position and key of one item, and which parts of it react to a touch. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public boolean hasSelectionKey() {
            return getSelectionKey() != null;
        }

        public abstract K getSelectionKey();

        /** A tap here selects the item even when nothing is selected yet. */
        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }
}
