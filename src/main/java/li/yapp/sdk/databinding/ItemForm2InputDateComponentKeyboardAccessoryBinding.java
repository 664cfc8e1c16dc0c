/*
 * Exposes the three buttons of the date keyboard-accessory layout as typed final fields, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout resource, and
 * the shorter overloads fill in DataBindingUtil.getDefaultComponent(). The constructor sets the
 * button fields once, so callers can read them as soon as any factory returns.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.item_form2_input_date_component_keyboard_accessory;
 * ItemForm2InputDateComponentKeyboardAccessoryBindingImpl builds it.
 */
public abstract class ItemForm2InputDateComponentKeyboardAccessoryBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor. This class declares no bindable variables, so these
   * buttons are all that callers can reach through it.
   */
  @NonNull
  public final Button btnSelectDay;

  @NonNull
  public final Button btnSelectMonth;

  @NonNull
  public final Button btnSelectYear;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then stores the
   * buttons. The subclass picks each button out of the mapped view array before it calls this.
   */
  protected ItemForm2InputDateComponentKeyboardAccessoryBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnSelectDay, Button btnSelectMonth,
      Button btnSelectYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDay = btnSelectDay;
    this.btnSelectMonth = btnSelectMonth;
    this.btnSelectYear = btnSelectYear;
  }

  /**
   * Same as the four-argument overload with the default component. With attachToRoot false, root
   * only supplies layout parameters and the new tree is not added to it.
   */
  @NonNull
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument gives a typed result, so no cast is needed here.
    return ViewDataBinding.<ItemForm2InputDateComponentKeyboardAccessoryBinding>inflateInternal(inflater, R.layout.item_form2_input_date_component_keyboard_accessory, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  @Deprecated
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForm2InputDateComponentKeyboardAccessoryBinding>inflateInternal(inflater, R.layout.item_form2_input_date_component_keyboard_accessory, null,
        false, component);
  }

  /**
   * Delegates to the overload below with the default component.
   */
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout resource and casts the
    // result to this type.
    return (ItemForm2InputDateComponentKeyboardAccessoryBinding) bind(component, view, R.layout.item_form2_input_date_component_keyboard_accessory);
  }
}
