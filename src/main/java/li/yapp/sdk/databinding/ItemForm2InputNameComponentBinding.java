/*
 * Exposes the two field containers of the name-input layout and holds one bindable Appearance
 * value. It also offers static factories that inflate that layout or wrap a view already inflated
 * from it. The subclass writes the value through setAppearance, which also marks it dirty and
 * notifies listeners, while getAppearance only reads the stored field. All factories go through
 * inflateInternal or bind with the same layout resource, and the shorter overloads supply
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
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo;

/**
 * Binding of R.layout.item_form2_input_name_component; ItemForm2InputNameComponentBindingImpl
 * builds it.
 */
public abstract class ItemForm2InputNameComponentBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor and never reassigned; these two containers are the only
   * views this binding exposes.
   */
  @NonNull
  public final LinearLayout kanaField;

  @NonNull
  public final LinearLayout standardField;

  @Bindable
  protected InputNameComponentInfo.Appearance mAppearance;

  /**
   * Stores the containers after the base class has taken the component, root and local field
   * count. The order of the parameters is kanaField first, then standardField.
   */
  protected ItemForm2InputNameComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout kanaField, LinearLayout standardField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kanaField = kanaField;
    this.standardField = standardField;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies listeners and schedules a rebind. Null
   * is accepted.
   */
  public abstract void setAppearance(@Nullable InputNameComponentInfo.Appearance appearance);

  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public InputNameComponentInfo.Appearance getAppearance() {
    return mAppearance;
  }

  @NonNull
  public static ItemForm2InputNameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputNameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemForm2InputNameComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_name_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2InputNameComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputNameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view somewhere.
    return ViewDataBinding.<ItemForm2InputNameComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_name_component, null,
        false, component);
  }

  public static ItemForm2InputNameComponentBinding bind(@NonNull View view) {
    // Delegates to the overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2InputNameComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout resource and casts the
    // result to this type.
    return (ItemForm2InputNameComponentBinding) bind(component, view, R.layout.item_form2_input_name_component);
  }
}
