/*
 * Binds a shop list card's root and six views found by id to a YLShopListCardViewModel, and
 * observes four LiveData values from it. A call to setViewModel, or a change in one of those
 * LiveData, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * flags, registers the four LiveData again in slots 0 to 3, and writes their current values into
 * the title, address, distance and image views. Any dirty state refreshes all four views together,
 * because no bit is kept for each value.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel;

/**
 * Builds CardShopListBinding from the tagged views of R.layout.card_shop_list.
 */
public class CardShopListBindingImpl extends CardShopListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, so mapBindings finds views 1 to 6 by
     * id; index 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.favorite_image, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.distance, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // bit 1: everything; bit 0: the view model or one of its LiveData
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardShopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardShopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed LiveData: title, address, image address and distance.
        super(bindingComponent, root, 4
            , (CardView) bindings[1]
            , (YLLottieSwitchView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Only the root's tag is cleared here; the views mapped by id keep theirs.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; with no view model set, that pass writes null text and
        // a null image.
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
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding untouched, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YLShopListCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLShopListCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone is enough, because executeBindings tests both bits with mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the four observed LiveData reporting with BR._all marks bit 0; localFieldId is
        // not checked, so one changed value redraws all four views, while any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLShopListCardViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the block
        // runs; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            LiveData<String> address = viewModel != null ? viewModel.getAddress() : null;
            LiveData<String> imageUrl = viewModel != null ? viewModel.getImageUrl() : null;
            LiveData<String> distance = viewModel != null ? viewModel.getDistance() : null;
            // Slots 0 to 3 must stay below the 4 local fields given to the super constructor;
            // registering on every pass ties the observers to the current view model's LiveData.
            updateLiveDataRegistration(0, title);
            updateLiveDataRegistration(1, address);
            updateLiveDataRegistration(2, imageUrl);
            updateLiveDataRegistration(3, distance);
            // getValue returns the value held now, so an unset LiveData or a null view model
            // leaves the views with null text.
            TextViewBindingAdapter.setText(this.title, title != null ? title.getValue() : null);
            TextViewBindingAdapter.setText(this.address, address != null ? address.getValue() : null);
            TextViewBindingAdapter.setText(this.distance, distance != null ? distance.getValue() : null);
            // The image address goes through the project's loadImage adapter, which receives null
            // when there is no view model or no value.
            ImageViewBindingAdapterKt.loadImage(this.image, imageUrl != null ? imageUrl.getValue() : null);
        }
    }
}
