/*
 * Gives typed access to the photo pager page layout, which has no variables and no exposed child
 * views. Every inflate and bind overload resolves to ViewDataBinding with the pager_photo layout
 * id. Each passes either the caller's component or the process default one, and the concrete
 * subclass creates the instance.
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
 * Binding of R.layout.pager_photo; PagerPhotoBindingImpl builds it.
 */
public abstract class PagerPhotoBinding extends ViewDataBinding {
  protected PagerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params to the new view.
    return ViewDataBinding.<PagerPhotoBinding>inflateInternal(inflater, R.layout.pager_photo, root,
        attachToRoot, component);
  }

  @NonNull
  public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params until something adds it.
    return ViewDataBinding.<PagerPhotoBinding>inflateInternal(inflater, R.layout.pager_photo, null,
        false, component);
  }

  public static PagerPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a pager_photo inflation, since the result is cast to
    // this type.
    return (PagerPhotoBinding) bind(component, view, R.layout.pager_photo);
  }
}
