/*
 * Concrete binding for the review dialog. The constructor has mapBindings fill ten slots, clears
 * the tags of the tagged views, creates three click callbacks and invalidates everything. Setters
 * record a value and a dirty bit. executeBindings reads the bits and updates only the views that
 * depend on them, wiring listeners only on a full rebind. Clicks and rating changes go to whatever
 * view model is set at that moment.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;

/**
 * Builds FragmentYappliReviewDialogBinding from the tagged views of
 * R.layout.fragment_yappli_review_dialog. The rating form shows until isSent, then the thanks
 * text; the send button needs a star.
 */
public class FragmentYappliReviewDialogBindingImpl extends FragmentYappliReviewDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two text views are looked up by id; they take slots 8 and 9 and bind to no data.
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.thanks_description_text, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // callbacks
    @Nullable
    private final OnClickListener mCallback1;
    @Nullable
    private final OnClickListener mCallback2;
    @Nullable
    private final OnClickListener mCallback3;
    // bit 4: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentYappliReviewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: the root at 0 and the tagged views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentYappliReviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[7]
            , (RatingBar) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags of the views whose state is bound; the two texts were found by id
        // and are left alone.
        this.inputGroup.setTag(null);
        this.ratingBar.setTag(null);
        this.sendButton.setTag(null);
        this.cancelButton.setTag(null);
        this.thanksGroup.setTag(null);
        this.closeButton.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Numbers 1 to 3 line up with the cases in _internalCallbackOnClick: send, cancel and
        // close.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag layout: 0x1 viewModel, 0x2 isSent, 0x4 starCount, 0x8 isLoading, 0x10
                // everything; only the last is set here.
                mDirtyFlags = 0x10L;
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
            setViewModel((YappliReviewDialogViewModel) variable);
        }
        else if (BR.isSent == variableId) {
            // safeUnbox turns a null Boolean into false rather than throwing.
            setIsSent(safeUnbox((Boolean) variable));
        }
        else if (BR.starCount == variableId) {
            // Likewise, a null Integer becomes 0, which leaves sending disabled.
            setStarCount(safeUnbox((Integer) variable));
        }
        else if (BR.isLoading == variableId) {
            setIsLoading(safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YappliReviewDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads the view model directly, so this bit alone changes nothing on screen;
            // the listeners pick up the new model when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setIsSent(boolean IsSent) {
        this.mIsSent = IsSent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSent);
        super.requestRebind();
    }

    public void setStarCount(int StarCount) {
        this.mStarCount = StarCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.starCount);
        super.requestRebind();
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLoading);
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
        YappliReviewDialogViewModel viewModel = mViewModel;
        boolean isSent = mIsSent;
        int starCount = mStarCount;
        boolean isLoading = mIsLoading;
        // Each mask pairs a value's bit with the everything bit 0x10. For example, setStarCount(3)
        // leaves dirtyFlags at 0x4. Then 0x4 & 0x12 is 0, so visibility is skipped, while the 0x14
        // and 0x1c checks pass and refresh the rating and the send button.
        if ((dirtyFlags & 0x12L) != 0) {
            // the form and the thanks part take turns
            this.inputGroup.setVisibility(isSent ? View.GONE : View.VISIBLE);
            this.thanksGroup.setVisibility(isSent ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The int is widened to float for RatingBar.
            this.ratingBar.setRating(starCount);
        }
        // This depends on two values, so a change to either starCount or isLoading re-evaluates
        // it.
        if ((dirtyFlags & 0x1cL) != 0) {
            // a review goes out once it has a star, and only once at a time
            this.sendButton.setEnabled(starCount > 0 && !isLoading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        // Listeners are set only on a full rebind because they capture no values; they read the
        // current state when called.
        if ((dirtyFlags & 0x10L) != 0) {
            this.sendButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback3);
            // Android also calls this listener for programmatic setRating calls such as the one
            // above, with fromUser false. The float rating and that flag go to the view model
            // unchanged.
            this.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                YappliReviewDialogViewModel current = mViewModel;
                if (current != null) {
                    current.updateStarCount(rating, fromUser);
                }
            });
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once per click, so the model in place at click time handles it; before any model is
        // set, clicks do nothing.
        YappliReviewDialogViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // An unknown source id falls through the switch and does nothing.
        switch(sourceId) {
            case 1:
                viewModel.sendReview();
                break;
            case 2:
                viewModel.cancelReview();
                break;
            case 3:
                viewModel.closeReview();
                break;
        }
    }
}
