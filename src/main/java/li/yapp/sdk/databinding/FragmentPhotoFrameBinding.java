/*
 * Declares the typed view fields of R.layout.fragment_photo_frame and the bindable view model,
 * while FragmentPhotoFrameBindingImpl fills the fields and does the binding. The static inflate
 * and bind methods pass the layout id to ViewDataBinding and cast the binding it returns back to
 * this type. The overloads without a component pass DataBindingUtil's default component, which is
 * null unless one has been set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView;
import li.yapp.sdk.features.photoframe.presentation.view.customview.TrimmingImageView;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;

/**
 * Binding of R.layout.fragment_photo_frame; FragmentPhotoFrameBindingImpl builds it.
 */
public abstract class FragmentPhotoFrameBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitTextureView cameraPreview;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final FrameLayout picturePreview;

  @NonNull
  public final TrimmingImageView trimmingPreview;

  /**
   * Binding of the included action bar layout; the implementation invalidates it, gives it the
   * view model and runs its pass along with its own.
   */
  @NonNull
  public final ActionbarPhotoFrameBinding actionBar;

  @NonNull
  public final YLAnimationImageButton shutterButton;

  @NonNull
  public final YLAnimationImageButton rotateButton;

  @NonNull
  public final YLAnimationImageButton saveAndShareButton;

  @NonNull
  public final YLAnimationImageButton changeCameraButton;

  /**
   * Changed only through setViewModel; the implementation reads it both when binding views and
   * when forwarding button taps.
   */
  @Bindable
  protected YLPhotoFrameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks (4 in the
   * implementation); each view argument is taken from the implementation's bindings array.
   */
  protected FragmentPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitTextureView cameraPreview, RecyclerView frameList, ImageView overlayImage,
      FrameLayout picturePreview, TrimmingImageView trimmingPreview, ActionbarPhotoFrameBinding actionBar,
      YLAnimationImageButton shutterButton, YLAnimationImageButton rotateButton,
      YLAnimationImageButton saveAndShareButton, YLAnimationImageButton changeCameraButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.frameList = frameList;
    this.overlayImage = overlayImage;
    this.picturePreview = picturePreview;
    this.trimmingPreview = trimmingPreview;
    this.actionBar = actionBar;
    this.shutterButton = shutterButton;
    this.rotateButton = rotateButton;
    this.saveAndShareButton = saveAndShareButton;
    this.changeCameraButton = changeCameraButton;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable YLPhotoFrameViewModel viewModel);

  @Nullable
  public YLPhotoFrameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for fragment_photo_frame; with
    // attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<FragmentPhotoFrameBinding>inflateInternal(inflater, R.layout.fragment_photo_frame, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoFrameBinding>inflateInternal(inflater, R.layout.fragment_photo_frame, null,
        false, component);
  }

  public static FragmentPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_photo_frame layout, because the binding
    // returned for it is cast to this type.
    return (FragmentPhotoFrameBinding) bind(component, view, R.layout.fragment_photo_frame);
  }
}
