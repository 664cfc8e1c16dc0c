/*
 * Connects the photo frame screen to a YLPhotoFrameViewModel. Four observed LiveData decide which
 * buttons show, which frame image overlays the preview, and where the camera switch sits, while
 * the four buttons forward taps to the model. The action bar is an included binding: this one
 * invalidates it, gives it the model and lifecycle owner, and runs its pass at the end of its own.
 * Changes set bits in mDirtyFlags under the instance lock, and executeBindings takes and clears
 * them, updating only the groups whose mask they touch.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.ViewBindingAdapterKt;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView;
import li.yapp.sdk.features.photoframe.presentation.view.customview.TrimmingImageView;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;

/**
 * Builds FragmentPhotoFrameBinding from the tagged views of R.layout.fragment_photo_frame.
 */
public class FragmentPhotoFrameBindingImpl extends FragmentPhotoFrameBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The action bar (back, title, library, close) is the included actionbar_photo_frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root at index 0 includes actionbar_photo_frame, whose binding is stored at index 6
        // of the bindings array, so no id below uses index 6.
        sIncludes.setIncludes(0, new String[] {"actionbar_photo_frame"}, new int[] {6}, new int[] {R.layout.actionbar_photo_frame});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 1);
        sViewsWithIds.put(R.id.picture_preview, 2);
        sViewsWithIds.put(R.id.trimming_preview, 3);
        sViewsWithIds.put(R.id.overlay_image, 4);
        sViewsWithIds.put(R.id.frame_list, 5);
        sViewsWithIds.put(R.id.rotate_button, 7);
        sViewsWithIds.put(R.id.shutter_button, 8);
        sViewsWithIds.put(R.id.save_and_share_button, 9);
        sViewsWithIds.put(R.id.change_camera_button, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // bit 4: its changeCameraButtonVisibility or previewIconLeftMargin; bit 3: everything; bit 2: the
    // view model; bits 0, 1: its isCameraMode, selectedFrameUrl
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPhotoFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the included action bar at 6 and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (AutoFitTextureView) bindings[1]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[2]
            , (TrimmingImageView) bindings[3]
            , (ActionbarPhotoFrameBinding) bindings[6]
            , (YLAnimationImageButton) bindings[8]
            , (YLAnimationImageButton) bindings[7]
            , (YLAnimationImageButton) bindings[9]
            , (YLAnimationImageButton) bindings[10]
            );
        setContainedBinding(this.actionBar);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each button's listener carries a source id from 1 to 4 that _internalCallbackOnClick
        // switches on; the listeners read mViewModel at tap time, so replacing the model needs no
        // new listeners.
        YLAnimationImageButtonKt.setOnAnimationClick(this.shutterButton, new OnClickListener(this, 1));
        YLAnimationImageButtonKt.setOnAnimationClick(this.rotateButton, new OnClickListener(this, 2));
        YLAnimationImageButtonKt.setOnAnimationClick(this.saveAndShareButton, new OnClickListener(this, 3));
        YLAnimationImageButtonKt.setOnAnimationClick(this.changeCameraButton, new OnClickListener(this, 4));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this alone rebinds all four
                // groups.
                mDirtyFlags = 0x8L;
        }
        // The included action bar is invalidated as well, and executeBindingsOn runs its pass at
        // the end of this binding's pass.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports bindings still pending in the action bar, even when this binding's own
        // flags are clear.
        return actionBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLPhotoFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLPhotoFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask too, so a new model re-registers all four LiveData and is
            // passed on to the action bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 (isCameraMode) sets 0x1 and slot 1 (selectedFrameUrl) sets 0x2, while
                // slots 2 and 3 (visibility and margin) share 0x10, so a change in either of those
                // rebinds both.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x2L : 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLPhotoFrameViewModel viewModel = mViewModel;
        // 0xd is 0x1 | 0x4 | 0x8: the camera-mode flag, the model or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> isCameraMode = viewModel != null ? viewModel.isCameraMode() : null;
            updateLiveDataRegistration(0, isCameraMode);
            // The camera takes a picture; the picture taken is turned, or saved and shared.
            boolean cameraMode = safeUnbox(isCameraMode != null ? isCameraMode.getValue() : null);
            this.shutterButton.setVisibility(cameraMode ? View.VISIBLE : View.GONE);
            this.rotateButton.setVisibility(cameraMode ? View.GONE : View.VISIBLE);
            this.saveAndShareButton.setVisibility(cameraMode ? View.GONE : View.VISIBLE);
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a camera-mode change alone does not reload the overlay.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> selectedFrameUrl = viewModel != null ? viewModel.getSelectedFrameUrl() : null;
            updateLiveDataRegistration(1, selectedFrameUrl);
            // The overlay shows the chosen frame.
            ImageViewBindingAdapterKt.loadImage(this.overlayImage, selectedFrameUrl != null ? selectedFrameUrl.getValue() : null);
        }
        // 0x1c is 0x4 | 0x8 | 0x10, the group shared by the visibility and margin LiveData.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Integer> changeCameraButtonVisibility = viewModel != null ? viewModel.getChangeCameraButtonVisibility() : null;
            LiveData<Float> previewIconLeftMargin = viewModel != null ? viewModel.getPreviewIconLeftMargin() : null;
            updateLiveDataRegistration(2, changeCameraButtonVisibility);
            updateLiveDataRegistration(3, previewIconLeftMargin);
            // The camera switch shows in camera mode on a device with a front camera, inset from the
            // preview's edge.
            this.changeCameraButton.setVisibility(safeUnbox(changeCameraButtonVisibility != null ? changeCameraButtonVisibility.getValue() : null));
            Float margin = previewIconLeftMargin != null ? previewIconLeftMargin.getValue() : null;
            // The float margin is cut toward zero, so 12.7f becomes 12, and a null margin passes
            // null; only the first of the four margin values is given, and the others are null.
            ViewBindingAdapterKt.setMargin(this.changeCameraButton, margin != null ? (int) (float) margin : null, null, null, null);
        }
        // 0xc is 0x4 | 0x8, so the action bar gets the model only when the model changes or on a
        // full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionBar.setViewModel(viewModel);
        }
        // Runs the action bar's pending bindings after it has received the model above.
        executeBindingsOn(actionBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        YLPhotoFrameViewModel viewModel = mViewModel;
        // Taps made before a model is set, or after it is cleared, do nothing.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.onClickShutterButton();
                break;
            case 2:
                viewModel.onClickRotateButton();
                break;
            case 3:
                viewModel.onClickSaveAndShareButton();
                break;
            case 4:
                viewModel.onChangeCameraButton();
                break;
        }
    }
}
