// Stand-in for androidx.recyclerview:recyclerview-selection: no registry here serves it. Written
// from the app's caller (YLValviLiaSearchMultipleSelectionFragment), with only what it uses.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Keeps the selected keys of a RecyclerView. A tap on an item's selection hotspot, or on any item
 * while something is selected, toggles it; a long press selects it. The predicate may refuse a
 * change, and a changed row is redrawn by its adapter.
 */
public class SelectionTracker<K> {
    private static final String STATE_PREFIX = "androidx.recyclerview.selection:";

    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();

    SelectionTracker(Builder<K> builder) {
        this.selectionId = builder.selectionId;
        this.recyclerView = builder.recyclerView;
        this.keyProvider = builder.keyProvider;
        this.detailsLookup = builder.detailsLookup;
        this.storage = builder.storage;
        this.predicate = builder.predicate;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public Selection<K> getSelection() {
        return selection;
    }

    private boolean hasSelection() {
        return !selection.isEmpty();
    }

    /** Deselects everything; true when anything was selected. */
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        ArrayList<K> cleared = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : cleared) {
            notifyChanged(keyProvider.getPosition(key));
        }
        return true;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putBundle(STATE_PREFIX + selectionId, storage.asBundle(selection));
    }

    /** Selects again the keys saved under this tracker's id; a null state restores nothing. */
    public void onRestoreInstanceState(Bundle state) {
        if (state == null) {
            return;
        }
        Bundle saved = state.getBundle(STATE_PREFIX + selectionId);
        if (saved == null) {
            return;
        }
        for (K key : storage.asSelection(saved)) {
            select(key, keyProvider.getPosition(key));
        }
    }

    private boolean select(K key, int position) {
        if (key == null || selection.contains(key)) {
            return false;
        }
        if (!predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (position != RecyclerView.NO_POSITION && !predicate.canSetStateAtPosition(position, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            clearSelection();
        }
        selection.keys.add(key);
        notifyChanged(position);
        return true;
    }

    private boolean deselect(K key, int position) {
        if (key == null || !selection.contains(key)) {
            return false;
        }
        if (!predicate.canSetStateForKey(key, false)) {
            return false;
        }
        if (position != RecyclerView.NO_POSITION && !predicate.canSetStateAtPosition(position, false)) {
            return false;
        }
        selection.keys.remove(key);
        notifyChanged(position);
        return true;
    }

    private void notifyChanged(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            // Called without the library's selection-changed payload, so the row is fully rebound.
            adapter.notifyItemChanged(position);
        }
    }

    private void onTap(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        if (details == null) {
            return;
        }
        K key = details.getSelectionKey();
        if (!details.inSelectionHotspot(e) && !hasSelection()) {
            return;
        }
        if (selection.contains(key)) {
            deselect(key, details.getPosition());
        } else {
            select(key, details.getPosition());
        }
    }

    private void onLongPress(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        if (details != null) {
            select(details.getSelectionKey(), details.getPosition());
        }
    }

    private void attach() {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        onTap(e);
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        SelectionTracker.this.onLongPress(e);
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Watches the touches only; scrolling and the rows' own clicks go on as before.
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    /**
     * Decides which keys and positions may change state, and whether more than one key may be
     * selected at once.
     */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        final String selectionId;
        final RecyclerView recyclerView;
        final ItemKeyProvider<K> keyProvider;
        final ItemDetailsLookup<K> detailsLookup;
        final StorageStrategy<K> storage;
        SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            // Stored unchecked here; the library's builder throws on a null or blank id, a null
            // argument, or a RecyclerView that has no adapter yet.
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /** Makes the tracker and starts watching the list's touches. */
        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(this);
            tracker.attach();
            return tracker;
        }
    }
}
