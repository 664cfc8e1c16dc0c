package app.codec;

import java.util.Set;

/**
 * Set view whose equality and hash follow the Set contract through shared helpers.
 */
public abstract class AbstractSetView extends AbstractCollectionBase implements Set {
    public transient BackingMap backingMap;

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        // Identity short-circuit before the element-wise comparison.
        if (obj == this) {
            return true;
        }
        return androidx.fragment.app.w0_2.B(this, obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return androidx.fragment.app.w0_2.A(this);
    }
}
