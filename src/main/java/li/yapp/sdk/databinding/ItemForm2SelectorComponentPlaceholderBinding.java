/*
 * Gives callers a typed binding for R.layout.item_form2_selector_component_placeholder, which
 * declares no bound views and no variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads go through the
 * library's bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so a component is chosen explicitly only through the
 * deprecated forms.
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
 * Binding of R.layout.item_form2_selector_component_placeholder;
 * ItemForm2SelectorComponentPlaceholderBindingImpl builds it.
 */
public abstract class ItemForm2SelectorComponentPlaceholderBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this binding, and they supply the root view and the count of
   * observed fields.
   */
  protected ItemForm2SelectorComponentPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemForm2SelectorComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when root is null it has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2SelectorComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForm2SelectorComponentPlaceholderBinding>inflateInternal(inflater, R.layout.item_form2_selector_component_placeholder, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2SelectorComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2SelectorComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is never attached, so the caller must add its root view to a parent.
    return ViewDataBinding.<ItemForm2SelectorComponentPlaceholderBinding>inflateInternal(inflater, R.layout.item_form2_selector_component_placeholder, null,
        false, component);
  }

  public static ItemForm2SelectorComponentPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2SelectorComponentPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root inflated from the placeholder layout.
    return (ItemForm2SelectorComponentPlaceholderBinding) bind(component, view, R.layout.item_form2_selector_component_placeholder);
  }
}
