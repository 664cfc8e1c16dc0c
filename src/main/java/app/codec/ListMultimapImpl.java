/*
 * List multimap whose getView wraps the list stored under a key. It picks RandomAccessSubListView
 * when that list implements RandomAccess and SubListView otherwise.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public class ListMultimapImpl extends AbstractMapMultimap implements ListViewFactory {

    public ListMultimapImpl(ArrayBacking elementBacking) {
        super(elementBacking);
    }

    @Override
    public final SubListView getView(Object key) {
        Collection values = (Collection) map.get(key);
        // A missing key gets a new empty ArrayList of capacity 3, which is not stored in the map
        // here.
        if (values == null) {
            values = new ArrayList(3);
        }
        List valueList = (List) values;
        return valueList instanceof RandomAccess ? new RandomAccessSubListView(this, key, valueList, null) : new SubListView(this, key, valueList, null);
    }
}
