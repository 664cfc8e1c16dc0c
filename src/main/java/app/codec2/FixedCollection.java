/*
 * Base for read-only collections: every mutator is final and throws UnsupportedOperationException.
 * toArray copies elements either as a start-to-end slice of a subclass's backingArray or by
 * calling fillArray.
 */
package app.codec2;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class FixedCollection extends AbstractCollection implements Serializable {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /**
   * The defaults throw, so a subclass that returns a non-null backingArray must also override
   * start and end.
   */
  int start() {
    throw new UnsupportedOperationException();
  }

  int end() {
    throw new UnsupportedOperationException();
  }

  final public Object[] toArray(Object[] dest) {
    // getClass makes a null dest fail with NullPointerException before any other work.
    dest.getClass();
    int size = this.size();
    int destLen = dest.length;
    // Example: with size 5 and a dest of length 2, a backing array is sliced from start() to
    // end(); without one, a new array of dest's component type and length 5 is filled.
    if (destLen < size) {
      Object[] copied = this.backingArray();
      if (copied != null) {
        return Arrays.copyOfRange(copied, start(), end(), dest.getClass());
      }
      dest = (Object[]) Array.newInstance(dest.getClass().getComponentType(), size);
    } else if (destLen > size) {
      // A larger dest gets null right after the last element: size 3 in a length-8 array writes
      // index 3 and leaves indices 4 to 7 unchanged.
      dest[size] = null;
    }
    this.fillArray(dest);
    return dest;
  }

  final public Object[] toArray() {
    // Because EMPTY_ARRAY has length 0, a non-empty collection returns a new Object[]. An empty
    // one passes EMPTY_ARRAY to fillArray and returns that shared array.
    return toArray(FixedCollection.EMPTY_ARRAY);
  }

  Object[] backingArray() {
    return null;
  }

  /**
   * toArray relies on this to write the elements into dest and ignores the int it returns.
   */
  abstract int fillArray(Object[] dest);

  @Deprecated
  final public boolean add(Object o) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  final public boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  final public boolean addAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  final public boolean removeAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  final public boolean retainAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  final public void clear() {
    throw new UnsupportedOperationException();
  }
}
