/*
 * Entry points for the data binding of the search top layout. The inflate overloads, with and
 * without a parent, and bind for a view already inflated from it all route to ViewDataBinding with
 * the same layout id. No child views or variables are exposed; the concrete subclass tracks only
 * the root.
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
 * Binding of R.layout.fragment_ec_connect_search_top; FragmentValviLiaSearchTopBindingImpl builds
 * it.
 */
public abstract class FragmentValviLiaSearchTopBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what ViewDataBinding keeps; the subclass passes 0 observed fields.
   */
  protected FragmentValviLiaSearchTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Shorthand that fills in DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentValviLiaSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentValviLiaSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentValviLiaSearchTopBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search_top, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull
  public static FragmentValviLiaSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValviLiaSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentValviLiaSearchTopBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search_top, null,
        false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one.
   */
  public static FragmentValviLiaSearchTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValviLiaSearchTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentValviLiaSearchTopBinding) bind(component, view, R.layout.fragment_ec_connect_search_top);
  }
}
