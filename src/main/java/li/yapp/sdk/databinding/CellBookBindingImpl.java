/*
 * Shows one book series row: executeBindings copies the cell's title into the TextView and loads
 * its image URL into the ImageView with Glide. setCell, or setVariable with BR.cell, stores the
 * cell, sets dirty bit 0 and requests a rebind. invalidateAll sets bit 1 instead. Both bits lead
 * to the same full update, so every pass rewrites both views together.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.Glide;
import li.yapp.sdk.BR;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;

/**
 * Builds CellBookBinding from the tagged views of R.layout.cell_book. A series row: its cover and
 * its title.
 */
public class CellBookBindingImpl extends CellBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, found by their binding tags: 0 is the LinearLayout root, 1 is the image and
        // 2 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used for mapping, so the views stay untagged once the binding holds
        // them.
        this.image.setTag(null);
        this.title.setTag(null);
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
        // Any id other than BR.cell returns false and stores nothing.
        if (BR.cell == variableId) {
            setCell((YLBookSeriesCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable YLBookSeriesCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0 marks a new cell. executeBindings tests it within the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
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
        YLBookSeriesCell cell = mCell;
        // The mask 0x3 covers bit 0 (a cell was set) and bit 1 (everything). After setCell the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so both views update.
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setText(cell != null ? cell.getTitle() : null);
            String imageUrl = cell != null ? cell.getImageUrl() : null;
            // A null cell or an empty URL clears any Glide request on this view and removes the
            // drawable, so a reused row shows no earlier cover.
            if (imageUrl == null || imageUrl.isEmpty()) {
                Glide.with(this.image).clear(this.image);
                this.image.setImageDrawable(null);
            } else {
                Glide.with(this.image).load(imageUrl).into(this.image);
            }
        }
    }
}
