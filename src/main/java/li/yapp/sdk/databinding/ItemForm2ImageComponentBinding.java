/*
 * Gives typed access to the ImageView of the form image component layout and holds the
 * ImageComponentInfo it is bound to. The setter is abstract: the concrete binding stores the
 * value, marks it dirty and schedules a rebind. getComponentInfo reads the protected field
 * straight back, so it returns the last value set even before any rebind has run. The static
 * inflate and bind overloads load or adopt R.layout.item_form2_image_component, passing
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo;

/**
 * Binding of R.layout.item_form2_image_component; ItemForm2ImageComponentBindingImpl builds it.
 */
public abstract class ItemForm2ImageComponentBinding extends ViewDataBinding {
  /**
   * The constructor assigns this once from the inflated views; it is never null.
   */
  @NonNull
  public final ImageView image;

  @Bindable
  protected ImageComponentInfo mComponentInfo;

  protected ItemForm2ImageComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setComponentInfo(@Nullable ImageComponentInfo componentInfo);

  /**
   * Null until setComponentInfo is called, because only that setter assigns mComponentInfo.
   */
  @Nullable
  public ImageComponentInfo getComponentInfo() {
    return mComponentInfo;
  }

  @NonNull
  public static ItemForm2ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step; the component argument is forwarded
    // as the binding component.
    return ViewDataBinding.<ItemForm2ImageComponentBinding>inflateInternal(inflater, R.layout.item_form2_image_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2ImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller places
    // itself.
    return ViewDataBinding.<ItemForm2ImageComponentBinding>inflateInternal(inflater, R.layout.item_form2_image_component, null,
        false, component);
  }

  public static ItemForm2ImageComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2ImageComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ItemForm2ImageComponentBinding) bind(component, view, R.layout.item_form2_image_component);
  }
}
