/*
 * Draws one photo frame choice. The frame image loads from the cell's URL, a tap forwards to the
 * cell's onClick, and the root's background turns the accent colour while the cell's isSelected
 * LiveData holds true. That LiveData is registered as local field 0, so its changes arrive through
 * onFieldChange and set only bit 0, which redraws the background without reloading the image.
 * setCell sets bit 1 and invalidateAll sets bit 2, and both of these redo every view.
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
import androidx.lifecycle.LiveData;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell;

/**
 * Builds CellPhotoFrameBinding from the tagged views of R.layout.cell_photo_frame.
 */
public class CellPhotoFrameBindingImpl extends CellPhotoFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has an id rather than a binding tag, so this map places it in slot 1 of the
        // two-slot bindings array.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // bit 2: everything; bit 1: the cell; bit 0: its isSelected
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellPhotoFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the image found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed isSelected LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.cell == variableId) {
            setCell((YLPhotoFrameCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable YLPhotoFrameCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of field 0 counts. Returning true makes the base class request
        // a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLPhotoFrameCell cell = mCell;
        // The mask 0x7 takes any bit. A selection change alone (0x1) still refreshes the
        // registration and the background.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> isSelected = cell != null ? cell.isSelected() : null;
            // Each pass registers this cell's LiveData in slot 0, replacing the previous cell's,
            // or drops the observer when cell is null.
            updateLiveDataRegistration(0, isSelected);
            // The chosen frame stands on an accent-coloured border.
            boolean selected = safeUnbox(isSelected != null ? isSelected.getValue() : null);
            // Colour 0 is fully transparent. A missing LiveData or a null value unboxes to false
            // and takes this branch.
            this.mboundView0.setBackgroundColor(selected ? mboundView0.getContext().getColor(R.color.colorAccent) : 0);
        }
        // The mask 0x6 leaves out bit 0. With flags of 0x1, 0x1 & 0x6 = 0, so a selection change
        // does not reload the image, while setCell (0x2) or invalidateAll (0x4) runs this block.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapterKt.loadImage(this.image, cell != null ? cell.getUrl() : null);
            // A null cell removes the click listener, so an empty frame takes no taps.
            this.mboundView0.setOnClickListener(cell != null ? cell::onClick : null);
        }
    }
}
