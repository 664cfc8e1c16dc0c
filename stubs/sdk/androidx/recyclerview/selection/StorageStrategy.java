// Stand-in for androidx.recyclerview:recyclerview-selection: no registry here serves it. Written
// from the app's caller (YLValviLiaSearchMultipleSelectionFragment), with only what it uses.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Writes a selection into a Bundle and reads it back, so it survives the activity being rebuilt.
 */
public abstract class StorageStrategy<K> {
    static final String KEY_KEYS = "keys";
    static final String KEY_TYPE = "type";

    final Class<K> type;

    StorageStrategy(Class<K> type) {
        this.type = type;
    }

    abstract Bundle asBundle(Selection<K> selection);

    abstract Selection<K> asSelection(Bundle state);

    /** Keeps Parcelable keys themselves. */
    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new ParcelableStorage<>(type);
    }

    private static final class ParcelableStorage<K extends Parcelable> extends StorageStrategy<K> {
        ParcelableStorage(Class<K> type) {
            super(type);
        }

        @Override
        Bundle asBundle(Selection<K> selection) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TYPE, type.getName());
            bundle.putParcelableArrayList(KEY_KEYS, new ArrayList<Parcelable>(selection.keys));
            return bundle;
        }

        @Override
        @SuppressWarnings("deprecation")
        Selection<K> asSelection(Bundle state) {
            Selection<K> selection = new Selection<>();
            // A bundle written for another key type is not read.
            if (!type.getName().equals(state.getString(KEY_TYPE))) {
                // A bundle for another type gives an empty selection here, whereas the library
                // gives null.
                return selection;
            }
            state.setClassLoader(type.getClassLoader());
            ArrayList<Parcelable> keys = state.getParcelableArrayList(KEY_KEYS);
            if (keys != null) {
                for (Parcelable key : keys) {
                    if (type.isInstance(key)) {
                        selection.keys.add(type.cast(key));
                    }
                }
            }
            return selection;
        }
    }
}
