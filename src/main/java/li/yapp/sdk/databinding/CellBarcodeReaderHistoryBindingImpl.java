/*
 * Fills the history cell's text from YLBarcodeReaderHistoryCell.getResult and wires the root
 * LinearLayout's click to onCellClick. Both views are found by tag and nothing on the view model
 * is observed. A binding pass happens only after setViewModel or invalidateAll, so a changed
 * result inside the same view model stays unseen until one of those runs.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell;

/**
 * Builds CellBarcodeReaderHistoryBinding from the tagged views of
 * R.layout.cell_barcode_reader_history.
 */
public class CellBarcodeReaderHistoryBindingImpl extends CellBarcodeReaderHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellBarcodeReaderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views were found by tag, so both tags are cleared here after mapBindings.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((YLBarcodeReaderHistoryCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLBarcodeReaderHistoryCell ViewModel) {
        // The variable is stored before bit 0 is marked, so the pass requested next reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is registered that could report a change, so this always
        // refuses.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLBarcodeReaderHistoryCell viewModel = mViewModel;
        // Mask 0x3 covers the full-invalidate bit and the variable bit, so either one leads to
        // both steps below.
        if ((dirtyFlags & 0x3L) != 0) {
            // The cell shows its read result and chooses it again when tapped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModel != null ? viewModel.getResult() : null);
            // The lambda captures the view model read at the start of this pass, so a click calls
            // the one bound most recently; a null view model removes the listener.
            this.mboundView0.setOnClickListener(viewModel != null ? v -> viewModel.onCellClick() : null);
        }
    }
}
