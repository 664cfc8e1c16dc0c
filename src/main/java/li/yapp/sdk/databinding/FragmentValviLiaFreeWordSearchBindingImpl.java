/*
 * Applies the appearance variable to the search field of the free word search layout. Each setter
 * stores its value, sets its own bit in mDirtyFlags (0x1 for appearance, 0x2 for view model),
 * notifies listeners and requests a rebind. executeBindings later takes and clears the flags under
 * the lock. It restyles the field when the appearance bit or the everything bit (0x4) is set and
 * an appearance is present. No live data is observed, so only the setters and invalidateAll start
 * a rebind.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel;

/**
 * Builds FragmentValviLiaFreeWordSearchBinding from the tagged views of
 * R.layout.fragment_ec_connect_free_word_search.
 */
public class FragmentValviLiaFreeWordSearchBindingImpl extends FragmentValviLiaFreeWordSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 must match the constructor's EditText and RecyclerView casts.
        sViewsWithIds.put(R.id.search_text, 1);
        sViewsWithIds.put(R.id.history_list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 2: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentValviLiaFreeWordSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentValviLiaFreeWordSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding observes no objects, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit; together with 0x1 it forms the 0x5 mask that restyles
                // the search field.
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
        // Each known id goes to its setter; the cast throws ClassCastException if the value has
        // the wrong type.
        if (BR.appearance == variableId) {
            setAppearance((FreeWordSearchViewAppearance) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((YLValviLiaFreeWordSearchViewModel) variable);
        }
        else {
            // false tells the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppearance(@Nullable FreeWordSearchViewAppearance Appearance) {
        this.mAppearance = Appearance;
        synchronized(this) {
            // Bit 0 marks the appearance; the 0x5 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        // Only schedules executeBindings, so setting both variables in a row costs one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable YLValviLiaFreeWordSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        FreeWordSearchViewAppearance appearance = mAppearance;
        YLValviLiaFreeWordSearchViewModel viewModel = mViewModel;
        // Runs for a new appearance (0x1) or a full invalidate (0x4); for example, flags 0x5 & 0x5
        // = 0x5 restyles the field. A null appearance leaves the field's current style untouched.
        if ((dirtyFlags & 0x5L) != 0 && appearance != null) {
            // The search field in the appearance's text colour, size and weight, its hint in the
            // placeholder colour.
            this.searchText.setTextColor(appearance.getEditText().getText().getColor());
            // TextView.setTextSize with a single value reads it as scaled pixels.
            this.searchText.setTextSize(appearance.getEditText().getText().getSize());
            // A null typeface asks TextView for the default family in the given style, so only the
            // style from the appearance is applied.
            this.searchText.setTypeface(null, appearance.getEditText().getText().getStyle());
            this.searchText.setHintTextColor(appearance.getEditText().getPlaceholderColor());
        }
    }
}
