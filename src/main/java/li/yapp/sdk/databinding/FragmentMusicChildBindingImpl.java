/*
 * Connects the music child screen's views to a YLMusicChildViewModel. setViewModel, or a change in
 * any observed LiveData, sets a flag in mDirtyFlags and requests a rebind. executeBindings then
 * re-registers the seven LiveData and pushes their values into the player texts, the album image
 * and both play buttons. The 16 tagged views are found once by mapBindings and handed by index to
 * FragmentMusicChildBinding's constructor. mDirtyFlags is shared between the setters and the
 * binding pass, and it is only read or written under the instance lock.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.features.music.domain.model.YLMusicCell;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicChildViewModel;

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
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 holds
        // the root MotionLayout, so the ids start at 1.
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
        sViewsWithIds.put(R.id.player_album_image, 12);
        sViewsWithIds.put(R.id.player_album_name, 13);
        sViewsWithIds.put(R.id.player_artist_name, 14);
        sViewsWithIds.put(R.id.player_current_time, 15);
        sViewsWithIds.put(R.id.player_rest_time, 16);
    }
    // views
    @NonNull
    private final MotionLayout mboundView0;
    /**
     * The last album image address passed to loadImage, starting null; executeBindings compares
     * against it so a rebind caused by another LiveData doesn't load the same image again.
     */
    @Nullable
    private String mAlbumImageUrl;
    // bit 2: everything; bit 1: the view model or one of its LiveData
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMusicChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: the root at index 0 plus the 16 ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMusicChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed LiveData: album name, artist, current time, rest time, album image, the
        // current track and its play state.
        super(bindingComponent, root, 7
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
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the view model's state, or null texts when
        // there is no view model, without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2 alone, which the 0x3 mask in
                // executeBindings treats the same as a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, whether from invalidateAll, from setViewModel or from a
            // LiveData change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout has; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((YLMusicChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLMusicChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 makes the next pass read every LiveData from the new model and register
            // them in place of the old ones; with a null model all seven slots are registered as
            // null and the texts are bound to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed LiveData shares flag 0x1, so a change in any one of them, such as the
        // current time text, rebinds all texts, the image check and both play buttons.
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
            // Copies and clears the flags under the lock, so a change that lands during this pass
            // sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLMusicChildViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            LiveData<String> albumName = viewModel != null ? viewModel.getAlbumNameText() : null;
            LiveData<String> artistName = viewModel != null ? viewModel.getArtistNameText() : null;
            LiveData<String> currentTime = viewModel != null ? viewModel.getCurrentTimeText() : null;
            LiveData<String> restTime = viewModel != null ? viewModel.getRestTimeText() : null;
            LiveData<String> albumImageUrl = viewModel != null ? viewModel.getAlbumImageUrl() : null;
            LiveData<YLMusicCell> currentCell = viewModel != null ? viewModel.getCurrentCell() : null;
            updateLiveDataRegistration(0, albumName);
            updateLiveDataRegistration(1, artistName);
            updateLiveDataRegistration(2, currentTime);
            updateLiveDataRegistration(3, restTime);
            updateLiveDataRegistration(4, albumImageUrl);
            updateLiveDataRegistration(5, currentCell);
            // The play state comes from whatever cell the current-cell LiveData holds now; when it
            // moves to another cell, slot 6 is re-registered to the new cell's play state and the
            // old one is no longer observed.
            YLMusicCell cell = currentCell != null ? currentCell.getValue() : null;
            LiveData<YLMusicCell.PlayState> playState = cell != null ? cell.getPlayState() : null;
            updateLiveDataRegistration(6, playState);
            TextViewBindingAdapter.setText(this.playerAlbumName, albumName != null ? albumName.getValue() : null);
            TextViewBindingAdapter.setText(this.playerArtistName, artistName != null ? artistName.getValue() : null);
            TextViewBindingAdapter.setText(this.playerCurrentTime, currentTime != null ? currentTime.getValue() : null);
            TextViewBindingAdapter.setText(this.playerRestTime, restTime != null ? restTime.getValue() : null);
            String url = albumImageUrl != null ? albumImageUrl.getValue() : null;
            // A null address always goes to loadImage, while a non-null one only goes when it
            // differs from the last: "a" then "a" on a time tick loads once, "a" then "b" loads
            // twice.
            if (url == null || !url.equals(mAlbumImageUrl)) {
                // Loaded once per address, not again on each tick of the times.
                mAlbumImageUrl = url;
                ImageViewBindingAdapterKt.loadImage(this.playerAlbumImage, url);
            }
            // A playing track shows the pause button, any other the play button.
            int playImage = playState != null && playState.getValue() == YLMusicCell.PlayState.Play ? R.drawable.ico_stop : R.drawable.ico_play;
            // Both the full player and the bar get the same drawable, so their play buttons always
            // agree.
            this.playerPlayButton.setImageResource(playImage);
            this.playerBarPlayButton.setImageResource(playImage);
        }
    }
}
