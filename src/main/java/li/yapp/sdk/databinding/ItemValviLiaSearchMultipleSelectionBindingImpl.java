/*
 * Connects item_ec_connect_search_multiple_selection to its binding and writes each list item's
 * label into the title TextView. setInfo and setAppearance, or setVariable with their BR ids,
 * store the value, set a dirty bit under the lock and request a rebind. executeBindings takes and
 * clears the flags, then copies info's label into title on every pass. The root LinearLayout needs
 * no field of its own because the base class keeps it as itemContainer.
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
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;

/**
 * Builds ItemValviLiaSearchMultipleSelectionBinding from the tagged views of
 * R.layout.item_ec_connect_search_multiple_selection.
 */
public class ItemValviLiaSearchMultipleSelectionBindingImpl extends ItemValviLiaSearchMultipleSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide where each view lands in the array the constructor reads: title at
        // 1, check at 2 and the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.check, 2);
    }
    // bit 2: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemValviLiaSearchMultipleSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemValviLiaSearchMultipleSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them: check (2), itemContainer
        // (0), title (1).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // itemContainer is the root, so this clears the tag that mapBindings matched on it.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Queues the first pass, which sets title to empty text while info is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit, above info's 0x1 and appearance's 0x2.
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
        // Each accepted id is cast to its own type; a wrong type throws ClassCastException, while
        // null passes and clears the variable.
        if (BR.info == variableId) {
            setInfo((SearchDrillDownInfo.ListItem) variable);
        }
        else if (BR.appearance == variableId) {
            setAppearance((SearchSelectionAppearance.List) variable);
        }
        else {
            // Ids other than info and appearance are refused, so a caller can tell that this
            // layout does not use them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable SearchDrillDownInfo.ListItem Info) {
        // Stored before the flag so the requested pass reads the new item.
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks info; the flags are ORed, so bits set before a pass stay set together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    public void setAppearance(@Nullable SearchSelectionAppearance.List Appearance) {
        this.mAppearance = Appearance;
        synchronized(this) {
            // Bit 0x2 marks appearance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No flag bit is tested: any pass, even one started only by setAppearance (0x2), rewrites
        // title from the current info, and a null info sets empty text.
        SearchDrillDownInfo.ListItem info = mInfo;
        SearchSelectionAppearance.List appearance = mAppearance;
        // android:text="@{info.label}"
        this.title.setText(info != null ? info.getLabel() : null);
    }
}
