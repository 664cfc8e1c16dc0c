/*
 * Presents count slots of a shared array as a read-only list, where position p maps to index
 * offset + 2p.
 */
package app.codec2;

import com.google.android.gms.internal.play_billing.v3_2;

public final class ArrayBackedList extends ModuleRegistry {

    public final transient Object[] elements;

    public final transient int count;

    public final transient int offset;

    public ArrayBackedList(int offset, int count, Object[] elements) {
        this.elements = elements; this.offset = offset; this.count = count;
    }

    @Override
    public final Object get(int position) {
        v3_2.s(position, count);
        // reads every second slot, starting at offset
        int index = position + position + offset;
        Object value = elements[index];
        // A null slot throws NullPointerException here, so get never returns null.
        value.getClass();
        return value;
    }

    @Override
    public final int size() { return count; }
}
