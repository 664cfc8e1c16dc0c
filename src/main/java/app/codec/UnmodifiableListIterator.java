/*
 * Base for read-only list iterators: subclasses supply traversal, while add, set and remove are
 * final and throw UnsupportedOperationException, so no subclass can allow changes through it.
 */
package app.codec;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    @Override // java.util.ListIterator
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // throwUnsupportedOperation always throws, so remove exits here.
        throwUnsupportedOperation();
        throw null;
    }
}
