/*
 * Connects R.layout.fragment_form2 to its two variables and applies the appearance's background
 * colour to the form content root. Each setter records a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and touches the view only when
 * the appearance bit or the everything bit is set. The static id table gives each id-bearing view
 * its slot in the bindings array, and the constructor hands those slots to the superclass in its
 * parameter order.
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
import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.blurview.BlurView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * Builds FragmentForm2Binding from the tagged views of R.layout.fragment_form2.
 */
public class FragmentForm2BindingImpl extends FragmentForm2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor: 1 is the image, 2
        // the fragment container, 3 the blur view, and 4 and 5 the two animations. Slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.progress_blur, 3);
        sViewsWithIds.put(R.id.progress_bar_blur, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // bit 2: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentForm2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentForm2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (LottieAnimationView) bindings[5]
            , (LottieAnimationView) bindings[4]
            , (BlurView) bindings[3]
            );
        // The root has no id entry, so it reaches the superclass from slot 0 as formContentRoot
        // rather than through a separate field.
        this.formContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit. executeBindings tests it together with the appearance
                // bit through the 0x5 mask.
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
        // An unknown id returns false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast.
        if (BR.appearance == variableId) {
            setAppearance((FormLayoutInfo.Appearance) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((Form2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppearance(@Nullable FormLayoutInfo.Appearance Appearance) {
        this.mAppearance = Appearance;
        synchronized(this) {
            // 0x1 marks the appearance. After only this call the flags are 0x1, and 0x1 & 0x5 is
            // nonzero, so the next pass reapplies the colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    public void setViewModel(@Nullable Form2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model. A pass with only this bit gives 0x2 & 0x5 = 0, so the
            // background is not touched.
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
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // this pass sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormLayoutInfo.Appearance appearance = mAppearance;
        Form2ViewModel viewModel = mViewModel;
        // The mask 0x5 admits both an appearance change and a full invalidation. A null appearance
        // skips the call entirely.
        if ((dirtyFlags & 0x5L) != 0 && appearance != null) {
            // The form's background colour, under its background image.
            this.formContentRoot.setBackgroundColor(appearance.getBackgroundColor());
        }
    }
}
