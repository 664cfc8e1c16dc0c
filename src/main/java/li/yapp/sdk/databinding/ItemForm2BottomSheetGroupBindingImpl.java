/*
 * Builds the bottom-sheet group binding. The constructor has mapBindings collect the layout's
 * views into an array, hands the RecyclerView at slot 0 to the parent, and marks the whole binding
 * dirty. The layout has no variables, so setVariable refuses every id. executeBindings only takes
 * and clears the dirty mask, which turns hasPendingBindings false. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.BR;

/**
 * Builds ItemForm2BottomSheetGroupBinding from the tagged views of
 * R.layout.item_form2_bottom_sheet_group.
 */
public class ItemForm2BottomSheetGroupBindingImpl extends ItemForm2BottomSheetGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemForm2BottomSheetGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root is the RecyclerView itself; sIncludes and
        // sViewsWithIds are null, so no other views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemForm2BottomSheetGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the full-invalidation bit, and the constructor's call sets it so that a
                // first binding pass is scheduled.
                mDirtyFlags = 0x1L;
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
        // Always false, which tells the caller that no variable with that id exists in this
        // layout.
        variableSet = false;
            return variableSet;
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
            // Reset under the lock, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
