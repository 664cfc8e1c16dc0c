/*
 * Keeps the map container and empty message in step with the view model's visibility live data.
 * setViewModel records a new model in bit 0 of mDirtyFlags and requests a rebind. executeBindings
 * then reads the two MutableLiveData objects, registers them as local fields 0 and 1 so later
 * value changes reach onFieldChange, and applies their values. onFieldChange turns a change in
 * field 0 or 1 into dirty bit 2 or 3, which executeBindings handles the same way as a new model.
 * All flag access goes through synchronized(this), so a change made during a bind is kept for the
 * next one.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel;

/**
 * Builds FragmentShopMapBinding from the tagged views of R.layout.fragment_shop_map. The map and
 * the empty message follow the view model's visibility live data.
 */
public class FragmentShopMapBindingImpl extends FragmentShopMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are the ones the constructor casts to ViewPager and to the detail card
        // FrameLayout; map and emptyMessage fill slots 1 and 2 from their binding tags.
        sViewsWithIds.put(R.id.shop_list, 3);
        sViewsWithIds.put(R.id.detail_card, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    // bits above: observed live data
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShopMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, map, empty message, pager and detail card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShopMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one per observed live data: 0 for map visibility, 1 for empty message
        // visibility.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[4]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on map and emptyMessage only served mapBindings to find them, so they are
        // cleared like the root's.
        this.map.setTag(null);
        this.emptyMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the everything flag and lies inside the 0xf mask, so the first bind
                // sets both visibilities.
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
            setViewModel((YLShopMapViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is refused and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLShopMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is enough: executeBindings tests the four low bits together, so a new model
            // refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.viewModel on this binding.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of binding at once, so several setter calls share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // BR._all means the live data's value changed; bit 2 makes the next bind reread
                // map visibility.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // Bit 3 does the same for the empty message's live data.
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        // Unknown field ids request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel call during the bind cannot mix two models in one pass.
        YLShopMapViewModel viewModel = mViewModel;
        MutableLiveData<Integer> viewModelMapVisibility = null;
        MutableLiveData<Integer> viewModelEmptyMessageVisibility = null;
        int mapVisibility = View.VISIBLE;
        int emptyMessageVisibility = View.GONE;
        // 0xf covers the model bit, the everything bit and both live data bits. For example, after
        // only the empty message's live data changes, mDirtyFlags is 0x8; 0x8 & 0xf is nonzero, so
        // both visibilities are re-applied.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.mapVisibility and viewModel.emptyMessageVisibility
                viewModelMapVisibility = viewModel.getMapVisibility();
                viewModelEmptyMessageVisibility = viewModel.getEmptyMessageVisibility();
            }
            // Registering on every bind moves observation to the current model's live data; with a
            // null model, null is registered and the old observer is dropped.
            updateLiveDataRegistration(0, viewModelMapVisibility);
            updateLiveDataRegistration(1, viewModelEmptyMessageVisibility);
            // Null live data or a null value keeps the defaults set above: map VISIBLE, empty
            // message GONE.
            if (viewModelMapVisibility != null && viewModelMapVisibility.getValue() != null) {
                mapVisibility = viewModelMapVisibility.getValue();
            }
            if (viewModelEmptyMessageVisibility != null && viewModelEmptyMessageVisibility.getValue() != null) {
                emptyMessageVisibility = viewModelEmptyMessageVisibility.getValue();
            }
            // Both visibilities are set whenever any bit in the mask is dirty, even if only one
            // source changed.
            this.map.setVisibility(mapVisibility);
            this.emptyMessage.setVisibility(emptyMessageVisibility);
        }
    }
}
