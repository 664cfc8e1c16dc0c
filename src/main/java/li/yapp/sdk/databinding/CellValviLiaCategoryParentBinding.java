/*
 * Typed binding entry for R.layout.cell_ec_connect_category_parent. Inflation goes through
 * ViewDataBinding.inflateInternal with that layout id, either into a given parent or with none.
 * Binding goes through ViewDataBinding.bind on a view that already exists. The overloads without a
 * component argument only supply DataBindingUtil.getDefaultComponent() and forward. The subclass
 * instance comes from the data binding library according to the layout id.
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
 * Binding of R.layout.cell_ec_connect_category_parent; CellValviLiaCategoryParentBindingImpl
 * builds it.
 */
public abstract class CellValviLiaCategoryParentBinding extends ViewDataBinding {
  /**
   * Forwards the local field count that the subclass chooses, which is 0.
   */
  protected CellValviLiaCategoryParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root is optional; attachToRoot decides whether the new view is added to it or only takes its
   * layout parameters.
   */
  @NonNull
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellValviLiaCategoryParentBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, root,
        attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, as the null and false in the delegate show.
   */
  @NonNull
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellValviLiaCategoryParentBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, null,
        false, component);
  }

  public static CellValviLiaCategoryParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast needs view to be inflated from R.layout.cell_ec_connect_category_parent, since the
   * library chooses the binding class from the layout id.
   */
  @Deprecated
  public static CellValviLiaCategoryParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellValviLiaCategoryParentBinding) bind(component, view, R.layout.cell_ec_connect_category_parent);
  }
}
