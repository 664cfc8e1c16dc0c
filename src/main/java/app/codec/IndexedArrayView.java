/*
 * View whose getElement reads straight from the array held by its ArrayBacking.
 */
package app.codec;

public final class IndexedArrayView extends AbstractArrayView {
  public final ArrayBacking arrayBacking;

  public IndexedArrayView(ArrayBacking arrayBacking) {
    super(arrayBacking);
    this.arrayBacking = arrayBacking;
  }

  @Override
  public final Object getElement(int index) {
    Object[] elements = this.arrayBacking.elements;
    // Forces a NullPointerException here when the backing array is null.
    elements.getClass();
    return elements[index];
  }
}
