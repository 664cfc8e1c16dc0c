/*
 * Abstract data-binding type for the dialog_image_pager layout with no view fields and no
 * variables. Its static factories inflate the layout or bind an existing view using this one
 * layout id and return the concrete binding the data-binding mapper registers for it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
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
 * Binding of R.layout.dialog_image_pager; DialogImagePagerBindingImpl builds it.
 */
public abstract class DialogImagePagerBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 observed local fields.
   */
  protected DialogImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root still provides layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and builds the binding mapped to this layout id.
    return ViewDataBinding.<DialogImagePagerBinding>inflateInternal(inflater, R.layout.dialog_image_pager, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<DialogImagePagerBinding>inflateInternal(inflater, R.layout.dialog_image_pager, null,
        false, component);
  }

  public static DialogImagePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImagePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning this type for this layout id.
    return (DialogImagePagerBinding) bind(component, view, R.layout.dialog_image_pager);
  }
}
