/*
 * Typed binding access for R.layout.cell_ec_connect_list_grid. Inflation is routed through
 * ViewDataBinding.inflateInternal with that layout id, and wrapping an existing view goes through
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call the overloads that take one. The data binding
 * library creates the concrete implementation matched to the layout id.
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
 * Binding of R.layout.cell_ec_connect_list_grid; CellValviLiaListGridBindingImpl builds it.
 */
public abstract class CellValviLiaListGridBinding extends ViewDataBinding {
  /**
   * Passes through the subclass's local field count of 0.
   */
  protected CellValviLiaListGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root may be null; with attachToRoot false it only contributes layout parameters to the new
   * view.
   */
  @NonNull
  public static CellValviLiaListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellValviLiaListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellValviLiaListGridBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_grid, root,
        attachToRoot, component);
  }

  /**
   * No parent and no attachment, as shown by the null and false passed in the delegate.
   */
  @NonNull
  public static CellValviLiaListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellValviLiaListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellValviLiaListGridBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_grid, null,
        false, component);
  }

  public static CellValviLiaListGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only for a view inflated from R.layout.cell_ec_connect_list_grid, since the
   * library selects the binding class by that layout id.
   */
  @Deprecated
  public static CellValviLiaListGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellValviLiaListGridBinding) bind(component, view, R.layout.cell_ec_connect_list_grid);
  }
}
