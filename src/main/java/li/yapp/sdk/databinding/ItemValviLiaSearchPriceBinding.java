/*
 * Gives typed ways to inflate R.layout.item_ec_connect_search_price, or to wrap a view already
 * inflated from it, each returning an ItemValviLiaSearchPriceBinding. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one. That overload calls ViewDataBinding.inflateInternal or bind with this layout id. No
 * views or variables are declared, so the binding gives only what ViewDataBinding offers for the
 * root.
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
 * Binding of R.layout.item_ec_connect_search_price; ItemValviLiaSearchPriceBindingImpl builds it.
 */
public abstract class ItemValviLiaSearchPriceBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the count is the number of observable fields the subclass watches.
   */
  protected ItemValviLiaSearchPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemValviLiaSearchPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component filled in; ends in the same inflateInternal call as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemValviLiaSearchPriceBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_price, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemValviLiaSearchPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the root are dropped and the view comes
    // back detached.
    return ViewDataBinding.<ItemValviLiaSearchPriceBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_price, null,
        false, component);
  }

  public static ItemValviLiaSearchPriceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValviLiaSearchPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build.
    return (ItemValviLiaSearchPriceBinding) bind(component, view, R.layout.item_ec_connect_search_price);
  }
}
