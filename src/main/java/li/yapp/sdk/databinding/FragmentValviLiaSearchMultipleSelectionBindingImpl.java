/*
 * Concrete binding for the multiple-selection search layout. mapBindings fills six slots, the root
 * by its tag and five views by id, and the constructor hands them to the parent in the order it
 * expects. setInfo records the value, sets its dirty bit and asks for a rebind. executeBindings
 * then copies the title to the toolbar and, when info is present, the list background colour to
 * the root.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo;

/**
 * Builds FragmentValviLiaSearchMultipleSelectionBinding from the tagged views of
 * R.layout.fragment_ec_connect_search_multiple_selection.
 */
public class FragmentValviLiaSearchMultipleSelectionBindingImpl extends FragmentValviLiaSearchMultipleSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its index in the bindings array that the private constructor
        // unpacks.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.ok, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentValviLiaSearchMultipleSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentValviLiaSearchMultipleSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments follow the field order, so the indices are not ascending: clear is 4,
        // list is 2, and so on.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (RecyclerView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (Button) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the everything bit is set, so the first executeBindings still treats info
                // as changed through the 0x3 mask.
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
        // Any other id is refused with false and nothing changes.
        if (BR.info == variableId) {
            setInfo((SearchMultipleSelectionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable SearchMultipleSelectionInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The bit is ORed in, so a pending full rebind (0x2) stays pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that info changed, then schedules
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchMultipleSelectionInfo info = mInfo;
        // 0x3 covers both the info bit and the everything bit. For example, after setInfo alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // The toolbar names the filter being chosen; the screen takes the list's colour.
            this.toolbar.setTitle(info != null ? info.getTitle() : null);
            // With null info the title is cleared, but the background keeps whatever colour it
            // had.
            if (info != null) {
                this.mboundView0.setBackgroundColor(info.getAppearance().getList().getBackgroundColor());
            }
        }
    }
}
