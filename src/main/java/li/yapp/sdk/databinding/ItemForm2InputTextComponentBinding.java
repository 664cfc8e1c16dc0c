/*
 * Exposes the text-input layout's edit text, error message view and TextInputLayout as typed final
 * fields, and holds one bindable Appearance value. It also offers static factories that inflate
 * that layout or wrap a view already inflated from it. The subclass writes the value through
 * setAppearance, which marks it dirty and notifies listeners, while getAppearance only reads the
 * stored field. Every factory reaches inflateInternal or bind with the same layout resource, and
 * the shorter overloads fill in DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo;

/**
 * Binding of R.layout.item_form2_input_text_component; ItemForm2InputTextComponentBindingImpl
 * builds it.
 */
public abstract class ItemForm2InputTextComponentBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor and never reassigned.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView errorMessage;

  /**
   * Material's container view for editText, resolved from its own mapped slot.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @Bindable
  protected InputTextComponentInfo.Appearance mAppearance;

  protected ItemForm2InputTextComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText editText, TextView errorMessage,
      TextInputLayout textInputLayout) {
    // The base class takes the component, root and local field count before the three views are
    // stored. The parameter order is editText, errorMessage, then textInputLayout, which is not
    // the order of the subclass's id table.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.errorMessage = errorMessage;
    this.textInputLayout = textInputLayout;
  }

  /**
   * The subclass stores the value, marks bit 0x1 dirty, notifies listeners and requests a rebind.
   * Null is accepted.
   */
  public abstract void setAppearance(@Nullable InputTextComponentInfo.Appearance appearance);

  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public InputTextComponentInfo.Appearance getAppearance() {
    return mAppearance;
  }

  @NonNull
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemForm2InputTextComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_text_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<ItemForm2InputTextComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_text_component, null,
        false, component);
  }

  public static ItemForm2InputTextComponentBinding bind(@NonNull View view) {
    // Delegates to the overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2InputTextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout resource and casts the
    // result to this type.
    return (ItemForm2InputTextComponentBinding) bind(component, view, R.layout.item_form2_input_text_component);
  }
}
