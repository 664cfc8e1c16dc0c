/*
 * Finds the barcode and the three containers of the landscape point card layout and tracks the
 * view model with a dirty-flag word. setViewModel stores the model, ORs in 0x1 and requests a
 * rebind, and executeBindings copies and clears the flags while holding the object lock.
 * invalidateAll, run once by the constructor, guarantees a first pass. Apart from the root, every
 * view is reached through the parent class's public fields.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Builds FragmentPointCardLandscapeBinding from the tagged views of
 * R.layout.fragment_point_card_landscape.
 */
public class FragmentPointCardLandscapeBindingImpl extends FragmentPointCardLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the four ids map to slots 1 to 4, the same indexes the
        // constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_container, 1);
        sViewsWithIds.put(R.id.second_container, 2);
        sViewsWithIds.put(R.id.third_container, 3);
        sViewsWithIds.put(R.id.barcode, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPointCardLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests five slots, one for the root and four for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPointCardLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root; setRootTag then attaches this binding to it so later
        // bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the 0x2 bit set, which keeps hasPendingBindings true until a pass
                // runs.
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
        // Returns false for every id except viewModel; a value of the wrong type for that id fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YLPointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLPointCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after a pass the flags are 0, and this call makes them 0x1, so a rebind is
            // pending again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the local field count of 0 shows, so this never
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setter racing with the pass adds a new
            // bit rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLPointCardViewModel viewModel = mViewModel;
    }
}
