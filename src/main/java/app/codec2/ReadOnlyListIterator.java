/*
 * Abstract ListIterator base that rejects set, add and remove with UnsupportedOperationException,
 * leaving navigation to its subclasses.
 */
package app.codec2;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyListIterator implements ListIterator, Iterator {

    @Deprecated
    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
    @Deprecated
    public final void unsupportedRemove() {
        throw new UnsupportedOperationException();
    }
    @Deprecated
    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }


    @Override
    public final void remove() {
        // unsupportedRemove always throws, so the next line is never reached.
        unsupportedRemove();
        throw null;
    }
}
