/*
 * Exposes the pairs of an ImmutableEntrySet as a list, building a new immutable Map.Entry on each
 * get.
 */
package app.codec2;

import com.google.android.gms.internal.play_billing.v3_2;
import java.util.AbstractMap;

public final class EntryListView extends ModuleRegistry {
    public final ImmutableEntrySet source;
    public EntryListView(ImmutableEntrySet source) { this.source = source; }

    @Override
    public final Object get(int position) {
        ImmutableEntrySet source = this.source;
        v3_2.s(position, source.length);
        // keys and values are stored interleaved
        int k = position + position;
        Object[] arr = source.entries;
        Object key = arr[k]; key.getClass();
        Object value = arr[k + 1]; value.getClass();
        // SimpleImmutableEntry rejects setValue, so callers cannot change a pair through this
        // list.
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() { return source.length; }
}
