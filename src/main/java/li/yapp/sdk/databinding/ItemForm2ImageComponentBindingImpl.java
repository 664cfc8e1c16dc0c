/*
 * Builds the image component binding. Its constructor has mapBindings fill a two-slot array, with
 * the FrameLayout root at slot 0 and the ImageView found by R.id.image at slot 1. The
 * componentInfo variable arrives either through setComponentInfo or through the id-based
 * setVariable. Either way dirty bit 0x1 is set, listeners of BR.componentInfo are notified and a
 * rebind is requested. executeBindings takes and clears the dirty mask under the instance lock,
 * then reads the current component info.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo;

/**
 * Builds ItemForm2ImageComponentBinding from the tagged views of
 * R.layout.item_form2_image_component.
 */
public class ItemForm2ImageComponentBindingImpl extends ItemForm2ImageComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array slot that mapBindings fills with the view carrying this id.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemForm2ImageComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemForm2ImageComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root carried a binding tag for mapBindings; clearing it leaves the view's tag unset.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, one above the single variable bit 0x1; the
                // constructor's call guarantees a first full pass.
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
        if (BR.componentInfo == variableId) {
            // A null variable passes the cast and clears the component info.
            setComponentInfo((ImageComponentInfo) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponentInfo(@Nullable ImageComponentInfo ComponentInfo) {
        this.mComponentInfo = ComponentInfo;
        synchronized(this) {
            // OR-ing keeps bits that are already pending; for example, an unprocessed 0x2 from the
            // constructor becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered on this binding hear of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.componentInfo);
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
            // Snapshot and reset happen together under the lock, so a setter running at the same
            // time lands either in this pass or in a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        ImageComponentInfo componentInfo = mComponentInfo;
    }
}
