/*
 * Finds the card, spacer and close views of the point card layout and keeps the background
 * appearance in step with its screen. Setting the appearance marks a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock, then paints
 * the appearance colour behind the card. invalidateAll, called once from the constructor, forces
 * the first such pass. The dirty-flag word is shared by the setter and the rebind, and it is only
 * touched inside synchronized blocks.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;

/**
 * Builds FragmentPointCardBinding from the tagged views of R.layout.fragment_point_card. Its root
 * plays the opening, closing and error transitions of fragment point card scene.
 */
public class FragmentPointCardBindingImpl extends FragmentPointCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_space, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.close, 3);
    }
    // views
    @NonNull
    private final MotionLayout mboundView0;
    // bit 1: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPointCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPointCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (View) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (MotionLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the 0x2 bit, so the first executeBindings applies
        // any appearance set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending 0x1 is dropped, but 0x2 still passes the
                // 0x3 test in executeBindings, so no repaint is lost.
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
        // Ids other than backgroundAppearance return false, so callers learn this layout has no
        // such variable. A value of the wrong type for this id fails the cast.
        if (BR.backgroundAppearance == variableId) {
            setBackgroundAppearance((PointCardLayout.Appearance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundAppearance(@Nullable PointCardLayout.Appearance BackgroundAppearance) {
        this.mBackgroundAppearance = BackgroundAppearance;
        synchronized(this) {
            // Example: flags are 0 after a pass; this sets them to 0x1, and 0x1 & 0x3 = 1 makes
            // the next pass repaint.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the value changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.backgroundAppearance);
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
            // Copies and zeroes the flags in one locked step. A setter running during the rebind
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointCardLayout.Appearance backgroundAppearance = mBackgroundAppearance;
        // A null appearance paints nothing and leaves the previous colour in place; flags of 0
        // also skip the paint.
        if ((dirtyFlags & 0x3L) != 0 && backgroundAppearance != null) {
            // The colour goes behind the card screen: on the fragment's frame, which holds the
            // background image and movie under this root, or on the root when it stands alone.
            View screen = mboundView0.getParent() instanceof View ? (View) mboundView0.getParent() : mboundView0;
            screen.setBackgroundColor(backgroundAppearance.getColor());
        }
    }
}
