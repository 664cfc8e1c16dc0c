// Stand-in for androidx.recyclerview:recyclerview-selection: no registry here serves it. Written
// from the app's caller (YLValviLiaSearchMultipleSelectionFragment), with only what it uses.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Tells the tracker which item a touch falls on.
 */
public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null where there is none. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /**
     * One item as seen from a touch: its position, its key, and whether the touch lies in the
     * part of the item that toggles its selection with a single tap.
     */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }
    }
}
