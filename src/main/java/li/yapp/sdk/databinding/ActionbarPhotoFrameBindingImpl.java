/*
 * Keeps the action bar in step with the view model's camera-mode LiveData by way of dirty bits in
 * bindingFlags. Bit 0x1 is set when that LiveData changes, 0x2 when a new view model is set, and
 * 0x4 after invalidateAll. executeBindings takes and clears these bits, then reads camera mode if
 * any of the three is set. Button clicks reach _internalCallbackOnClick with a source id, and that
 * method forwards them to the current view model.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding implementation for the photo frame action bar. The title, the back button and the
 * library button follow the camera mode of {@link YLPhotoFrameViewModel}.
 */
public class ActionbarPhotoFrameBindingImpl extends ActionbarPhotoFrameBinding implements OnClickListener.Listener {

    // dirty flags
    public long bindingFlags = -1L;
    // views
    @NonNull
    public final YLAnimationImageButton libraryButton;
    @NonNull
    public final TextView title;
    // listeners
    @Nullable
    public final OnClickListener libraryButtonListener;
    @Nullable
    public final OnClickListener closeButtonListener;
    @Nullable
    public final OnClickListener backButtonListener;

    public ActionbarPhotoFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects up to five views from root. The constructor reads index 0 as the
        // RelativeLayout root, 1 as the back button, 2 as the title, 3 as the library button and 4
        // as the close button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ActionbarPhotoFrameBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the camera-mode
        // LiveData registered with id 0.
        super(bindingComponent, root, 1
                , (YLAnimationImageButton) bindings[1]
                , (YLAnimationImageButton) bindings[4]
                );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.libraryButton = (YLAnimationImageButton) bindings[3];
        this.libraryButton.setTag(null);
        // Tags are cleared after mapBindings has used them to find the views; setRootTag links the
        // root back to this binding.
        setRootTag(root);
        // listeners
        libraryButtonListener = new OnClickListener(this, 2);
        // The source ids are library 2, close 3 and back 1. They must match the cases in
        // _internalCallbackOnClick.
        closeButtonListener = new OnClickListener(this, 3);
        backButtonListener = new OnClickListener(this, 1);
        // Replaces the starting value of -1 with 0x4. Because 0x4 lies inside the 0x7 mask, the
        // first executeBindings still reads camera mode and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldBoundObject, int localFieldFieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the camera-mode LiveData; any other id returns false, so no rebind is
                // requested.
                return onChangeViewModelIsCameraMode((MutableLiveData) localFieldBoundObject, localFieldFieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsCameraMode(MutableLiveData viewModelIsCameraMode, int fieldId) {
        // Only a BR._all notification sets bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable YLPhotoFrameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read isCameraMode from the new model and move the
            // LiveData registration over to it.
            bindingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int viewModelIsCameraModeViewAdapterGONERBoolean1Visible;
        int viewModelIsCameraModeViewAdapterGONERBoolean8String = 0;
        String titleAndroidStringPhotoFrameTitleSelectFrameAndroidStringPhotoFrameTitleCamera = null;
        long bindingFlags;
        // The flags are taken and zeroed under the lock, so a change that arrives during binding
        // sets new bits for a later pass rather than being lost.
        synchronized(this) {
                bindingFlags = this.bindingFlags;
                this.bindingFlags = 0;
        }
        YLPhotoFrameViewModel viewModel = mViewModel;

        if ((bindingFlags & 0x7L) != 0L) {
            LiveData<Boolean> viewModelIsCameraModeLiveData = null;
            if (viewModel != null) {
                viewModelIsCameraModeLiveData = viewModel.isCameraMode();
            }
            // Slot 0 now tracks this LiveData, or nothing if it is null, which drops any LiveData
            // observed from a previous view model.
            updateLiveDataRegistration(0, viewModelIsCameraModeLiveData);
            // safeUnbox maps null to false. A missing view model or an unset value therefore shows
            // the select-frame title, a visible back button and a hidden library button.
            boolean viewModelIsCameraMode = ViewDataBinding.safeUnbox(
                    viewModelIsCameraModeLiveData != null ? viewModelIsCameraModeLiveData.getValue() : null);
            if ((bindingFlags & 0x7L) != 0L) {
                if (viewModelIsCameraMode) {
                    bindingFlags |= 0x10L;
                    bindingFlags |= 0x40L;
                    bindingFlags |= 0x100L;
                } else {
                    bindingFlags |= 0x8L;
                    bindingFlags |= 0x20L;
                    bindingFlags |= 0x80L;
                }
            }

            // the library button is shown only in camera mode, the back button only outside it
            viewModelIsCameraModeViewAdapterGONERBoolean1Visible = ((viewModelIsCameraMode)) ? (View.VISIBLE) : (View.GONE);
            viewModelIsCameraModeViewAdapterGONERBoolean8String = ((viewModelIsCameraMode)) ? (View.GONE) : (View.VISIBLE);

            titleAndroidStringPhotoFrameTitleSelectFrameAndroidStringPhotoFrameTitleCamera = ((viewModelIsCameraMode)) ? ((title.getResources().getString(R.string.photo_frame_title_camera))) : ((title.getResources().getString(R.string.photo_frame_title_select_frame)));
        } else {
            // This value is read only under the same 0x7 test below, which fails on this path, so
            // it never reaches the view.
            viewModelIsCameraModeViewAdapterGONERBoolean1Visible = 0;
        }

        // Listeners are set only after invalidateAll, not on model changes. They look up
        // mViewModel when clicked, so swapping the model needs no new listeners.
        if ((bindingFlags & 0x4L) != 0L) {
            YLAnimationImageButtonKt.setOnAnimationClick(backButton, backButtonListener);
            YLAnimationImageButtonKt.setOnAnimationClick(closeButton, closeButtonListener);
            YLAnimationImageButtonKt.setOnAnimationClick(libraryButton, libraryButtonListener);
        }

        if ((bindingFlags & 0x7L) != 0L) {
            this.backButton.setVisibility(viewModelIsCameraModeViewAdapterGONERBoolean8String);
            TextViewBindingAdapter.setText(this.title, titleAndroidStringPhotoFrameTitleSelectFrameAndroidStringPhotoFrameTitleCamera);
            this.libraryButton.setVisibility(viewModelIsCameraModeViewAdapterGONERBoolean1Visible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull;
        switch(sourceId) {
            case 2: {
                // The model is read at click time. If no model is set the click does nothing, and
                // an unknown source id matches no case.
                li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onClickLibraryButton();
                }
                break;
            }
            case 3: {
                li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onClickCloseButton();
                }
                break;
            }
            case 1: {
                li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onClickBackButton();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any other pending bits. This loses nothing,
            // because 0x4 alone passes the 0x7 test and refreshes every view.
            bindingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id nothing changes and false is
        // returned. A value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((YLPhotoFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
