/*
 * Connects item_ec_connect_free_word_search_history to its binding and styles the history TextView
 * from a FreeWordSearchViewAppearance.History. setAppearance or setVariable stores the value, sets
 * its dirty bit under the lock and requests a rebind. executeBindings then takes and clears the
 * flags and, if the appearance or everything bit is set and an appearance exists, applies its text
 * colour, size and style. The constructor calls invalidateAll last, so a first pass is queued even
 * before any appearance arrives.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance;

/**
 * Builds ItemValviLiaFreeWordSearchHistoryBinding from the tagged views of
 * R.layout.item_ec_connect_free_word_search_history.
 */
public class ItemValviLiaFreeWordSearchHistoryBindingImpl extends ItemValviLiaFreeWordSearchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id history into slot 1 of the bindings array; slot 0 always holds the
        // root.
        sViewsWithIds.put(R.id.history, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemValviLiaFreeWordSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root FrameLayout and 1 for history, as sViewsWithIds maps it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemValviLiaFreeWordSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0: no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the matched tag on the root so the marker no longer sits on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no appearance yet, that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit; together with the appearance bit 0x1 it makes up the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.appearance is accepted; a value of another type fails the cast with
        // ClassCastException, while null passes and clears the stored appearance.
        if (BR.appearance == variableId) {
            setAppearance((FreeWordSearchViewAppearance.History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppearance(@Nullable FreeWordSearchViewAppearance.History Appearance) {
        // The field is written before the flag, so any pass the flag triggers reads the new value.
        this.mAppearance = Appearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of BR.appearance first, then schedules the pass that restyles history.
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a bit set later by another thread
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeWordSearchViewAppearance.History appearance = mAppearance;
        // Example: after a pass has cleared the flags, setAppearance leaves 0x1, and 0x1 & 0x3 is
        // nonzero, so history is restyled; a null appearance skips the block, and the view keeps
        // its earlier colour, size and typeface.
        if ((dirtyFlags & 0x3L) != 0 && appearance != null) {
            // A kept word in the history's text colour, size and weight.
            this.history.setTextColor(appearance.getText().getColor());
            // The one-argument setTextSize reads the number as scaled pixels.
            this.history.setTextSize(appearance.getText().getSize());
            // With a null Typeface, TextView applies the style to its default typeface.
            this.history.setTypeface(null, appearance.getText().getStyle());
        }
    }
}
