// Stand-in for androidx.recyclerview:recyclerview-selection: no registry here serves it. Written
// from the app's caller (YLValviLiaSearchMultipleSelectionFragment), with only what it uses.
package androidx.recyclerview.selection;

/**
 * Maps the adapter's positions to selection keys and back.
 */
public abstract class ItemKeyProvider<K> {
    /** Every position can be mapped, not only those shown. */
    public static final int SCOPE_MAPPED = 0;

    final int scope;

    /**
     * Kept unchecked here; the library's constructor rejects scopes other than its mapped and
     * cached ones.
     */
    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    /** The key at the position, or null where there is none. */
    public abstract K getKey(int position);

    /** The position of the key, or RecyclerView.NO_POSITION where it is not in the list. */
    public abstract int getPosition(K key);
}
