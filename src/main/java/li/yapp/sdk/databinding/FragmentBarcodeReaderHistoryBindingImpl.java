/*
 * Builds the barcode history binding and wires the back button to the view model. mapBindings
 * collects the root FrameLayout, the history list and the back button into slots 0 to 2, and the
 * constructor keeps them and calls invalidateAll. setViewModel and invalidateAll raise bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings then takes the bits and, when
 * the view model or everything changed, replaces the back button's click listener.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;

/**
 * Builds FragmentBarcodeReaderHistoryBinding from the tagged views of
 * R.layout.fragment_barcode_reader_history.
 */
public class FragmentBarcodeReaderHistoryBindingImpl extends FragmentBarcodeReaderHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array that the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // history_list goes to slot 1 and back_button to slot 2, matching the casts below.
        sViewsWithIds.put(R.id.history_list, 1);
        sViewsWithIds.put(R.id.back_button, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final View mBackButton;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBarcodeReaderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, history_list and back_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept privately because only executeBindings uses it, to attach the click listener.
        this.mBackButton = (View) bindings[2];
        setRootTag(root);
        // Raises the everything bit, so the first bind installs the listener even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the everything bit, which the 0x3 mask in executeBindings also
                // tests.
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
        // Only BR.viewModel is accepted; the cast throws ClassCastException for a value of another
        // type.
        if (BR.viewModel == variableId) {
            setViewModel((YLBarcodeReaderHistoryViewModel) variable);
        }
        else {
            // Unknown ids leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLBarcodeReaderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 records the new view model. For example, flags of 0 become 0x1, and 0x1 & 0x3
            // is nonzero, so the listener is replaced on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the @Bindable viewModel property see the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with 0 local fields, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock so that later setter calls schedule
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the lambda captures the view model current at bind time rather
        // than a later one.
        YLBarcodeReaderHistoryViewModel viewModel = mViewModel;
        // The mask covers bit 0 (view model) and bit 1 (everything). After invalidateAll, flags
        // are 0x2 and 0x2 & 0x3 = 0x2, so the listener is set; if the view model is null, the
        // listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // The back button leaves the history for the reader.
            this.mBackButton.setOnClickListener(viewModel != null ? v -> viewModel.onBackClick() : null);
        }
    }
}
