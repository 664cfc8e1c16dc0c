package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Builds FragmentMusicChildBinding from the tagged views of R.layout.fragment_music_child. Its
 * root moves between the list, player bar, player and hidden states of fragment music child scene.
 */
public class FragmentMusicChildBindingImpl extends FragmentMusicChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_list, 1);
        sViewsWithIds.put(R.id.player_container, 2);
        sViewsWithIds.put(R.id.player_prev_button, 3);
        sViewsWithIds.put(R.id.player_play_button, 4);
        sViewsWithIds.put(R.id.player_skip_button, 5);
        sViewsWithIds.put(R.id.player_bar_container, 6);
        sViewsWithIds.put(R.id.player_bar_seek_bar, 7);
        sViewsWithIds.put(R.id.player_bar_button_image, 8);
        sViewsWithIds.put(R.id.player_bar_prev_button, 9);
        sViewsWithIds.put(R.id.player_bar_play_button, 10);
        sViewsWithIds.put(R.id.player_bar_skip_button, 11);
    }
    // views
    @NonNull
    private final MotionLayout mboundView0;
    // bit 0: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMusicChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMusicChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[7]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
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
    }
}
