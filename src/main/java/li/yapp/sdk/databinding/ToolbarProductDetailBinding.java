/*
 * Gives typed access to the product detail toolbar layout, which has no variables and no exposed
 * child views. All inflate and bind overloads funnel into ViewDataBinding with the
 * toolbar_product_detail id, using the caller's component or the default. The subclass builds the
 * actual instance.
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
 * Binding of R.layout.toolbar_product_detail; ToolbarProductDetailBindingImpl builds it.
 */
public abstract class ToolbarProductDetailBinding extends ViewDataBinding {
  protected ToolbarProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the process default component, which may be null, for an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root provides layout params for the new view.
    return ViewDataBinding.<ToolbarProductDetailBinding>inflateInternal(inflater, R.layout.toolbar_product_detail, root,
        attachToRoot, component);
  }

  @NonNull
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is not attached and has no layout params yet.
    return ViewDataBinding.<ToolbarProductDetailBinding>inflateInternal(inflater, R.layout.toolbar_product_detail, null,
        false, component);
  }

  public static ToolbarProductDetailBinding bind(@NonNull View view) {
    // Expects a view that is the root of a toolbar_product_detail inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarProductDetailBinding) bind(component, view, R.layout.toolbar_product_detail);
  }
}
