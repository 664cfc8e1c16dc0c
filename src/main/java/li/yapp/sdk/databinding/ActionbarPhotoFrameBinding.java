/*
 * Abstract binding for the photo-frame action bar. It exposes the layout's back and close buttons
 * and holds a YLPhotoFrameViewModel for the layout's expressions. Every inflate and bind overload
 * passes the layout id to ViewDataBinding, and the data-binding runtime uses that id to return the
 * concrete subclass. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;

/**
 * Binding of R.layout.actionbar_photo_frame; ActionbarPhotoFrameBindingImpl builds it.
 */
public abstract class ActionbarPhotoFrameBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with that id, so it is set for the life of the
   * binding.
   */
  @NonNull
  public final YLAnimationImageButton backButton;

  @NonNull
  public final YLAnimationImageButton closeButton;

  @Bindable
  protected YLPhotoFrameViewModel mViewModel;

  protected ActionbarPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLAnimationImageButton backButton, YLAnimationImageButton closeButton) {
    // _localFieldCount tells the base class how many observable objects the layout's expressions
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  /**
   * Accepts null, which leaves the binding without a view model.
   */
  public abstract void setViewModel(@Nullable YLPhotoFrameViewModel viewModel);

  @Nullable
  public YLPhotoFrameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component is passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root still supplies
    // layout parameters.
    return ViewDataBinding.<ActionbarPhotoFrameBinding>inflateInternal(inflater, R.layout.actionbar_photo_frame, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and detached, the same as the four-argument form with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionbarPhotoFrameBinding>inflateInternal(inflater, R.layout.actionbar_photo_frame, null,
        false, component);
  }

  /**
   * The view must have been inflated from R.layout.actionbar_photo_frame, because the layout id
   * decides which binding is returned.
   */
  public static ActionbarPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this binding.
    return (ActionbarPhotoFrameBinding) bind(component, view, R.layout.actionbar_photo_frame);
  }
}
