/*
 * Typed binding for views from R.layout.cell_ec_connect_related_item. The inflate overloads go
 * through ViewDataBinding.inflateInternal with that layout id, with a parent or without one. The
 * bind overloads go through ViewDataBinding.bind for a view that already exists. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * component-taking pair. The data binding library chooses the concrete class.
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
 * Binding of R.layout.cell_ec_connect_related_item; CellValviLiaRelatedItemBindingImpl builds it.
 */
public abstract class CellValviLiaRelatedItemBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count.
   */
  protected CellValviLiaRelatedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root, which may be null, only for layout
   * parameters.
   */
  @NonNull
  public static CellValviLiaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellValviLiaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellValviLiaRelatedItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_related_item, root,
        attachToRoot, component);
  }

  /**
   * Inflates standalone, passing a null parent and false.
   */
  @NonNull
  public static CellValviLiaRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellValviLiaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellValviLiaRelatedItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_related_item, null,
        false, component);
  }

  public static CellValviLiaRelatedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from R.layout.cell_ec_connect_related_item,
   * because the library picks the binding class from the layout id.
   */
  @Deprecated
  public static CellValviLiaRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellValviLiaRelatedItemBinding) bind(component, view, R.layout.cell_ec_connect_related_item);
  }
}
