/*
 * Abstract data-binding type for the content_valvilia_detail_stock layout, exposing no views and
 * declaring no variables. Static factories inflate the layout or bind a view already built from
 * it, always by this one layout id, and return the concrete binding the mapper associates with it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants.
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
 * Binding of R.layout.content_valvilia_detail_stock; ContentValviliaDetailStockBindingImpl builds
 * it.
 */
public abstract class ContentValviliaDetailStockBinding extends ViewDataBinding {
  /**
   * The subclass supplies 0 local fields, since nothing in this layout is observed.
   */
  protected ContentValviliaDetailStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentValviliaDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params to the inflated root even when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentValviliaDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and binding construction to ViewDataBinding.inflateInternal with this layout
    // id.
    return ViewDataBinding.<ContentValviliaDetailStockBinding>inflateInternal(inflater, R.layout.content_valvilia_detail_stock, root,
        attachToRoot, component);
  }

  @NonNull
  public static ContentValviliaDetailStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentValviliaDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<ContentValviliaDetailStockBinding>inflateInternal(inflater, R.layout.content_valvilia_detail_stock, null,
        false, component);
  }

  public static ContentValviliaDetailStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentValviliaDetailStockBinding bind(@NonNull View view, @Nullable Object component) {
    // Only succeeds for a view whose layout id maps to this binding type.
    return (ContentValviliaDetailStockBinding) bind(component, view, R.layout.content_valvilia_detail_stock);
  }
}
