/*
 * Gives typed access to the standard_field LinearLayout of the address input layout and holds the
 * address Appearance bound to it. setAppearance is abstract: the concrete binding stores the
 * value, flags it dirty and requests a rebind. getAppearance only returns the stored field, so it
 * reflects the last set value even before a binding pass. All inflate and bind factories resolve
 * to R.layout.item_form2_input_address_component. Those without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;

/**
 * Binding of R.layout.item_form2_input_address_component;
 * ItemForm2InputAddressComponentBindingImpl builds it.
 */
public abstract class ItemForm2InputAddressComponentBinding extends ViewDataBinding {
  /**
   * The constructor takes this from slot 1 of the mapped views and never reassigns it.
   */
  @NonNull
  public final LinearLayout standardField;

  @Bindable
  protected InputAddressComponentInfo.Appearance mAppearance;

  protected ItemForm2InputAddressComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout standardField) {
    // _localFieldCount is the number of observable fields tracked by the base class; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.standardField = standardField;
  }

  public abstract void setAppearance(@Nullable InputAddressComponentInfo.Appearance appearance);

  /**
   * Returns null until setAppearance has been called, because only that setter assigns the field.
   */
  @Nullable
  public InputAddressComponentInfo.Appearance getAppearance() {
    return mAppearance;
  }

  @NonNull
  public static ItemForm2InputAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<ItemForm2InputAddressComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_address_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2InputAddressComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemForm2InputAddressComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_address_component, null,
        false, component);
  }

  public static ItemForm2InputAddressComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2InputAddressComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, without inflating a new one.
    return (ItemForm2InputAddressComponentBinding) bind(component, view, R.layout.item_form2_input_address_component);
  }
}
