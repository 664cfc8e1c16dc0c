/*
 * Gives callers two ways to get this layout's binding: inflate a new view tree, or bind a view
 * already inflated. The shorter overloads pass DataBindingUtil's default component on to the
 * deprecated overloads. Those deprecated overloads name the layout and hand the work to
 * ViewDataBinding.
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
 * Binding of R.layout.item_ec_connect_search_drill_down; ItemValviLiaSearchDrillDownBindingImpl
 * builds it.
 */
public abstract class ItemValviLiaSearchDrillDownBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected ItemValviLiaSearchDrillDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemValviLiaSearchDrillDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchDrillDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<ItemValviLiaSearchDrillDownBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_drill_down, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemValviLiaSearchDrillDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchDrillDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until the caller
    // adds it.
    return ViewDataBinding.<ItemValviLiaSearchDrillDownBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_drill_down, null,
        false, component);
  }

  public static ItemValviLiaSearchDrillDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValviLiaSearchDrillDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this class's implementation.
    return (ItemValviLiaSearchDrillDownBinding) bind(component, view, R.layout.item_ec_connect_search_drill_down);
  }
}
