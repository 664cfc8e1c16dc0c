/*
 * Holds a map's entries as one interleaved key-value array. Membership is answered by looking keys
 * up in the owning map, while iteration and copying go through one lazily built EntryListView over
 * the same array.
 */
package app.codec2;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableCollection {
    /**
     * Holds keys at even indexes and values at odd ones, so it needs at least 2 * length slots.
     */
    public final transient Object[] entries;
    public final transient int length;

    public final transient ImmutableMap index;

    public ImmutableEntrySet(ImmutableMap index, Object[] entries, int length) {
        this.index = index; this.entries = entries; this.length = length;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            Object key = e.getKey(), value = e.getValue();
            // An entry with a null value never matches, even when its key is present. Otherwise
            // the value must equal what index returns for that key.
            return value != null && value.equals(index.get(key));
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // the list view is created on first use and cached
        ModuleRegistry list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(dst);
    }

    @Override
    public final Iterator iterator() {
        // Whichever of iterator or copyIntoArray runs first builds the view, and the other reuses
        // it.
        ModuleRegistry list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() { return length; }
}
