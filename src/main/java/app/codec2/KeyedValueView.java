/*
 * Answers contains and size through the map, and answers iteration and copying through the
 * array-backed list. Both must describe the same elements, or the view will disagree with itself.
 */
package app.codec2;

import java.util.Iterator;

public final class KeyedValueView extends ImmutableCollection {
    public final transient ModuleRegistry values;

    public final transient ImmutableMap index;

    public KeyedValueView(ImmutableMap index, ArrayBackedList values) {
        this.index = index; this.values = values;
    }

    @Override
    public final boolean contains(Object o) { return index.get(o) != null; }

    @Override
    public final Iterator iterator() { return values.listIterator(0); }

    @Override
    public final int size() { return index.size(); }

    @Override
    public final int copyIntoArray(Object[] dst) { return values.copyIntoArray(dst); }
}
