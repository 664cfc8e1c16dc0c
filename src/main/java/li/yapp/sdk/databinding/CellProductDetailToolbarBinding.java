/*
 * Binding for the cell_product_detail_toolbar layout. It declares no bound child views and no
 * variables, so it holds only the root passed to ViewDataBinding. Every inflate and bind overload
 * hands R.layout.cell_product_detail_toolbar to ViewDataBinding. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
 * Binding of R.layout.cell_product_detail_toolbar; CellProductDetailToolbarBindingImpl builds it.
 */
public abstract class CellProductDetailToolbarBinding extends ViewDataBinding {
  /**
   * Stores nothing itself; subclasses pass their local field count through, and
   * CellProductDetailToolbarBindingImpl gives 0.
   */
  protected CellProductDetailToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so with true the layout is added to
    // root there.
    return ViewDataBinding.<CellProductDetailToolbarBinding>inflateInternal(inflater, R.layout.cell_product_detail_toolbar, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the toolbar cell is not attached and gets no container layout parameters.
    return ViewDataBinding.<CellProductDetailToolbarBinding>inflateInternal(inflater, R.layout.cell_product_detail_toolbar, null,
        false, component);
  }

  public static CellProductDetailToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellProductDetailToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout ID passed here.
    return (CellProductDetailToolbarBinding) bind(component, view, R.layout.cell_product_detail_toolbar);
  }
}
