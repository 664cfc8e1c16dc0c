/*
 * Gives typed access to the shop list layout's list and search field, and creates bindings for
 * that layout. The inflate overloads fill in the default binding component when none is passed,
 * then hand R.layout.fragment_shop_list to ViewDataBinding.inflateInternal, which creates the
 * concrete subclass. bind does the same for a view that is already inflated. The constructor only
 * stores the two views the subclass passes in.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.fragment_shop_list; FragmentShopListBindingImpl builds it.
 */
public abstract class FragmentShopListBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor, so the same RecyclerView is kept for the binding's
   * whole life.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchBarText;

  protected FragmentShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, EditText searchBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchBarText = searchBarText;
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentShopListBinding>inflateInternal(inflater, R.layout.fragment_shop_list, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is left detached and gets no layout params from a container.
    return ViewDataBinding.<FragmentShopListBinding>inflateInternal(inflater, R.layout.fragment_shop_list, null,
        false, component);
  }

  public static FragmentShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of R.layout.fragment_shop_list with its binding tags in place; the
    // cast relies on the lookup by that layout id.
    return (FragmentShopListBinding) bind(component, view, R.layout.fragment_shop_list);
  }
}
