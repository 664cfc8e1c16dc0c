/*
 * Gives typed access to the toolbar photo frame layout, which binds no variables and exposes no
 * child views. The inflate overloads and bind all end in ViewDataBinding calls keyed on
 * toolbar_photo_frame, using either the caller's component or the default one. The concrete
 * subclass supplies the instance.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.toolbar_photo_frame; ToolbarPhotoFrameBindingImpl builds it.
 */
public abstract class ToolbarPhotoFrameBinding extends ViewDataBinding {
  protected ToolbarPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set process-wide, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it lends layout params even if attachToRoot is false.
    return ViewDataBinding.<ToolbarPhotoFrameBinding>inflateInternal(inflater, R.layout.toolbar_photo_frame, root,
        attachToRoot, component);
  }

  @NonNull
  public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is created detached and without layout params.
    return ViewDataBinding.<ToolbarPhotoFrameBinding>inflateInternal(inflater, R.layout.toolbar_photo_frame, null,
        false, component);
  }

  public static ToolbarPhotoFrameBinding bind(@NonNull View view) {
    // Wraps an existing view, which should be the root inflated from toolbar_photo_frame.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarPhotoFrameBinding) bind(component, view, R.layout.toolbar_photo_frame);
  }
}
