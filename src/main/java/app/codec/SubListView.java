/*
 * List view over the values stored under one key of a BackingMultimap, kept in step with that
 * multimap's running total. Most reads call refreshIfEmpty before using the delegate list. Writes
 * go to the delegate, change root.totalSize by the number of elements added or removed, call
 * addToMap when the view goes from empty to non-empty, and call removeIfEmpty after a removal.
 * subList returns nested views tied to the same root and key, whose ancestor is the outermost
 * view.
 */
package app.codec;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class SubListView extends AbstractListBase implements List {
    /**
     * The multimap whose totalSize every add and remove here updates.
     */
    public final BackingMultimap root;

    @Override // java.util.List
    public final ListIterator listIterator() {
        // Refreshes before the iterator captures the delegate, so it walks the current list.
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }

    public SubListView(BackingMultimap multimap, Object key, List list, AbstractListBase ancestor) {
        super(multimap, key, list, ancestor);
        this.root = multimap;
    }

    @Override // java.util.List
    public final void add(int index, Object obj) {
        refreshIfEmpty();
        // Emptiness is read before the insert, so addToMap runs only on the change from empty to
        // one element.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, obj);
        this.root.totalSize++;
        if (isEmpty) {
            addToMap();
        }
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        // An empty collection returns false at once, before size() or any refresh runs.
        if (collection.isEmpty()) {
            return false;
        }
        // The size before the add; the total grows by the new size minus this, so 3 before and 5
        // after adds 2.
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(index, collection);
        if (addAll) {
            this.root.totalSize = this.delegate.size() - size + this.root.totalSize;
            // A view that was empty before the add is registered with addToMap.
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    @Override // java.util.List
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) this.delegate).get(index);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public final Object remove(int index) {
        refreshIfEmpty();
        // An index out of range throws from the delegate before the total is touched; on success
        // exactly one element leaves.
        Object remove = ((List) this.delegate).remove(index);
        this.root.totalSize--;
        // Called after the count drops, so a view that has just become empty is handled.
        removeIfEmpty();
        return remove;
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        refreshIfEmpty();
        // set replaces an element in place, so totalSize does not change.
        return ((List) this.delegate).set(index, obj);
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List subList = ((List) this.delegate).subList(fromIndex, toIndex);
        // Nested views all point at the outermost view: the ancestor passes through, or this view
        // becomes it when it has none.
        AbstractListBase abstractListBase = this.ancestor;
        if (abstractListBase == null) {
            abstractListBase = this;
        }
        BackingMultimap multimap = this.root;
        // The view class follows whether the delegate's sublist implements RandomAccess; both
        // kinds share this root and key.
        return subList instanceof RandomAccess ? new RandomAccessSubListView(multimap, this.key, subList, abstractListBase) : new SubListView(multimap, this.key, subList, abstractListBase);
    }
}
