/*
 * Collection view of a map's values that reads and writes through to the backing map. Size,
 * emptiness, membership and clearing are forwarded directly, and iteration wraps the entry-set
 * iterator in ValuesIterator. The remove methods first try the AbstractCollection versions, which
 * remove through that iterator. If the iterator throws UnsupportedOperationException, they fall
 * back to working on keys.
 */
package app.codec;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ValuesView<K, V> extends AbstractCollection<V> {
    public final Map<K, V> backingMap;

    public ValuesView(Map<K, V> backingMap) {
        this.backingMap = backingMap;
    }

    @Override public final void clear() {
        backingMap.clear();
    }

    @Override public final boolean contains(Object value) {
        return backingMap.containsValue(value);
    }

    @Override public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override public final Iterator<V> iterator() {
        return new ValuesIterator(backingMap.entrySet().iterator());
    }

    @Override public final boolean remove(Object value) {
        try {
            return super.remove(value);
        } catch (UnsupportedOperationException e) {
            // Only the first entry whose value matches, by AppUtils.objectsEqual, is removed; the
            // same value held under another key stays.
            for (Map.Entry<K, V> entry : backingMap.entrySet()) {
                if (app.util2.AppUtils.objectsEqual(value, entry.getValue())) {
                    backingMap.remove(entry.getKey());
                    // Returning right after the map changes means the entry set is not walked any
                    // further once it has been modified.
                    return true;
                }
            }
            return false;
        }
    }

    @Override public final boolean removeAll(Collection<?> values) {
        // The null check sits before the try, so a null collection throws NullPointerException
        // instead of reaching the fallback.
        Objects.requireNonNull(values);
        try {
            return super.removeAll(values);
        } catch (UnsupportedOperationException e) {
            // Keys are collected first and removed afterwards through keySet, so the map is not
            // changed while its entry set is being walked.
            Set<K> toRemove = new HashSet<K>();
            for (Map.Entry<K, V> entry : backingMap.entrySet()) {
                if (values.contains(entry.getValue())) {
                    toRemove.add(entry.getKey());
                }
            }
            // For example, a map {a=1, b=2, c=1} with values [1] collects keys a and c; removeAll
            // leaves {b=2} and returns true.
            return backingMap.keySet().removeAll(toRemove);
        }
    }

    @Override public final boolean retainAll(Collection<?> elements) {
        Objects.requireNonNull(elements);
        try {
            return super.retainAll(elements);
        } catch (UnsupportedOperationException e) {
            // Keys whose values are in elements are kept, and keySet().retainAll drops every other
            // key; for example, {a=1, b=2} with [2] leaves {b=2}.
            Set<K> toRetain = new HashSet<K>();
            for (Map.Entry<K, V> entry : backingMap.entrySet()) {
                if (elements.contains(entry.getValue())) {
                    toRetain.add(entry.getKey());
                }
            }
            return backingMap.keySet().retainAll(toRetain);
        }
    }

    @Override public final int size() {
        return backingMap.size();
    }
}
