/*
 * Keyed collection map that can also return a SubListView for a given key.
 */
package app.codec;

public interface ListViewFactory extends KeyedCollectionMap {
    SubListView getView(Object key);
}
