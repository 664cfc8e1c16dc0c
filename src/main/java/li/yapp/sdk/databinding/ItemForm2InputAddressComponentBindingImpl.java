/*
 * Builds the address input binding. mapBindings fills two slots, with the root LinearLayout at 0
 * and the LinearLayout with R.id.standard_field at 1. The appearance variable enters through
 * setAppearance or the id-based setVariable. Both paths set dirty bit 0x1, notify BR.appearance
 * and request a rebind. executeBindings then takes and resets the mask under the instance lock and
 * reads the current appearance. invalidateAll sets the separate bit 0x2 so that the first pass
 * after construction is treated as a full one.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;

/**
 * Builds ItemForm2InputAddressComponentBinding from the tagged views of
 * R.layout.item_form2_input_address_component.
 */
public class ItemForm2InputAddressComponentBindingImpl extends ItemForm2InputAddressComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // 1 is the slot in the mapBindings array that receives the view with this id.
        sViewsWithIds.put(R.id.standard_field, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemForm2InputAddressComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the root plus the single view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemForm2InputAddressComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, above the single variable bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit still set, including 0x2 from construction, counts as pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.appearance == variableId) {
            // A null variable passes the cast and clears the appearance.
            setAppearance((InputAddressComponentInfo.Appearance) variable);
        }
        else {
            // False signals that this layout has no variable with that id, so the caller can try
            // elsewhere or report it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppearance(@Nullable InputAddressComponentInfo.Appearance Appearance) {
        this.mAppearance = Appearance;
        synchronized(this) {
            // OR keeps earlier pending bits; for example, 0x2 left from construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.appearance are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked block means a concurrent setter either falls into
            // this pass or leaves a new bit for the next.
            mDirtyFlags = 0;
        }
        InputAddressComponentInfo.Appearance appearance = mAppearance;
    }
}
