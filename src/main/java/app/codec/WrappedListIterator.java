/*
 * ListIterator over a SubListView that checks the view before each step and keeps the owning
 * multimap's total in step when elements are added. Every method here calls validateIterator
 * before it touches the delegate iterator. add also raises root.totalSize and calls addToMap when
 * the view was empty. The index constructor takes its delegate from the view's own list at that
 * position.
 */
package app.codec;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends IteratorWrapperBase implements ListIterator {
    /**
     * The view this iterator walks; add goes through it to reach the multimap's totals.
     */
    public final SubListView subList;

    public WrappedListIterator(SubListView subListView) {
        super(subListView);
        this.subList = subListView;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        SubListView subListView = this.subList;
        // Emptiness is read before validation and the insert, so the change from empty to one
        // element is caught.
        boolean isEmpty = subListView.isEmpty();
        validateIterator();
        ((ListIterator) this.delegateIterator).add(obj);
        // Each add puts in exactly one element, so the total rises by one.
        subListView.root.totalSize++;
        if (isEmpty) {
            subListView.addToMap();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        // set replaces the element last returned, so no count changes.
        validateIterator();
        ((ListIterator) this.delegateIterator).set(obj);
    }

    public WrappedListIterator(SubListView subListView, int index) {
        // The delegate comes from the view's own list, which throws IndexOutOfBoundsException
        // unless index is between 0 and its size.
        super(subListView, ((List) subListView.delegate).listIterator(index));
        this.subList = subListView;
    }
}
