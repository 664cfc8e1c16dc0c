/*
 * Gives typed ways to inflate R.layout.item_ec_connect_search_sale, or to wrap a view already
 * inflated from it, each returning an ItemValviLiaSearchSaleBinding. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or bind with this layout id. No views or
 * variables are declared, so only the root handling of ViewDataBinding is available.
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
 * Binding of R.layout.item_ec_connect_search_sale; ItemValviLiaSearchSaleBindingImpl builds it.
 */
public abstract class ItemValviLiaSearchSaleBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the count is the number of observable fields they watch.
   */
  protected ItemValviLiaSearchSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemValviLiaSearchSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component filled in; ends in the same inflateInternal call as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemValviLiaSearchSaleBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_sale, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemValviLiaSearchSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout_ attributes of the root are dropped and the view comes back
    // detached.
    return ViewDataBinding.<ItemValviLiaSearchSaleBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_sale, null,
        false, component);
  }

  public static ItemValviLiaSearchSaleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValviLiaSearchSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build.
    return (ItemValviLiaSearchSaleBinding) bind(component, view, R.layout.item_ec_connect_search_sale);
  }
}
