/*
 * Set view whose membership, emptiness and size are read live from the backing map's keys, so
 * later changes to the map show through without copying.
 */
package app.codec;

import java.util.Map;

public class KeySetView extends AbstractSetView {
    public final Map backingMap;

    public KeySetView(Map backingMap) {
        this.backingMap = backingMap;
    }

    @Override public final boolean contains(Object variant) {
        return backingMap.containsKey(variant);
    }

    @Override public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override public final int size() {
        return backingMap.size();
    }
}
