/*
 * Wires the sort-section item. The constructor maps the layout's id'd views into an array, keeps
 * the root, group and title, and marks everything dirty. setInfo stores the value, sets a flag and
 * asks for a rebind. executeBindings later takes and clears the flags under the instance lock and
 * pushes the title text and colour into the TextView. All flag reads and writes share that lock,
 * so a setter racing the rebind pass cannot lose its flag.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo;

/**
 * Builds ItemValviLiaSearchSortBinding from the tagged views of
 * R.layout.item_ec_connect_search_sort.
 */
public class ItemValviLiaSearchSortBindingImpl extends ItemValviLiaSearchSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root, slot 1 the RadioGroup and
     * slot 2 the title.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_group, 1);
        sViewsWithIds.put(R.id.sort_title, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Comes from slot 2, and only executeBindings writes to it.
     */
    @NonNull
    private final TextView mTitle;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemValviLiaSearchSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 3 slots: the highest slot in sViewsWithIds (2) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemValviLiaSearchSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root was found by; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.mTitle = (TextView) bindings[2];
        setRootTag(root);
        // Queues the first pass, so the title shows mInfo's state, null at this point, without
        // waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-variables bit and info's own bit is 0x1, so the 0x3 mask in
                // executeBindings catches either one: 0x2 & 0x3 = 0x2, which is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still queued or has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the info id is accepted, and any other id returns false so the caller knows it was
        // not handled. A value that is not a SearchSortInfo throws ClassCastException at the cast.
        if (BR.info == variableId) {
            setInfo((SearchSortInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable SearchSortInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Sets bit 0x1, which the next executeBindings picks up with its 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the views catch up on the rebind.
        notifyPropertyChanged(BR.info);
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
            // Copies and then clears the flags under the lock, so a setInfo that lands during the
            // pass sets a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mInfo once so the text and the colour come from the same object.
        SearchSortInfo info = mInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            // The sort section's title above its choices.
            TextViewBindingAdapter.setText(this.mTitle, info != null ? info.getTitle() : null);
            // Colour is applied only for a non-null info; with null the title text is cleared but
            // keeps its last colour.
            if (info != null) {
                this.mTitle.setTextColor(info.getText().getColor());
            }
        }
    }
}
