/*
 * Copies a group name String into the TextView of
 * R.layout.item_form2_selector_component_bottom_sheet_section_header. setGroupName, or setVariable
 * with BR.groupName, stores the value in mGroupName, sets its dirty bit and requests a rebind.
 * executeBindings later copies the stored value into groupNameText. The dirty bits are shared
 * state guarded by synchronized(this), so a write never interleaves with the read-and-reset in
 * executeBindings.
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

/**
 * Builds ItemForm2SelectorComponentBottomSheetSectionHeaderBinding from the tagged views of
 * R.layout.item_form2_selector_component_bottom_sheet_section_header. The header above one group
 * of choices in the selector's bottom sheet.
 */
public class ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl extends ItemForm2SelectorComponentBottomSheetSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: the root in slot 0 and the group name TextView in slot 1. Both come from
        // the layout's tags because no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both collected views lose their binding tags once they are held in fields.
        this.groupNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this class bit 0x2 is the whole-binding flag, and bit 0x1 belongs to
                // groupName.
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
        // Only BR.groupName is accepted. The value must be a String or null, and any other type
        // fails the cast with ClassCastException.
        if (BR.groupName == variableId) {
            setGroupName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            // ORs in the groupName bit, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the property changed before the view is rebound.
        notifyPropertyChanged(BR.groupName);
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
            mDirtyFlags = 0;
        }
        String groupName = mGroupName;
        // Mask 0x3 covers both bits. For example, construction leaves 0x2, so the first pass
        // writes mGroupName, which is null until a name is set. After setGroupName("A") the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the text becomes "A".
        if ((dirtyFlags & 0x3L) != 0) {
            this.groupNameText.setText(groupName);
        }
    }
}
