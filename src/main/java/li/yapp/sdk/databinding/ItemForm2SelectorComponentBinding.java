/*
 * Gives callers a typed binding for R.layout.item_form2_selector_component and exposes its
 * RecyclerView as selectedItems. The concrete subclass fills that field through the protected
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads use the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a component is chosen explicitly only through the
 * deprecated forms.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.item_form2_selector_component; ItemForm2SelectorComponentBindingImpl builds
 * it.
 */
public abstract class ItemForm2SelectorComponentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that has id selected_items, and never
   * reassigned.
   */
  @NonNull
  public final RecyclerView selectedItems;

  protected ItemForm2SelectorComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView selectedItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedItems = selectedItems;
  }

  @NonNull
  public static ItemForm2SelectorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged. When root is null it has no effect, and no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2SelectorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForm2SelectorComponentBinding>inflateInternal(inflater, R.layout.item_form2_selector_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2SelectorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2SelectorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForm2SelectorComponentBinding>inflateInternal(inflater, R.layout.item_form2_selector_component, null,
        false, component);
  }

  public static ItemForm2SelectorComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2SelectorComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this layout; the binding found for it is cast to
    // this type.
    return (ItemForm2SelectorComponentBinding) bind(component, view, R.layout.item_form2_selector_component);
  }
}
