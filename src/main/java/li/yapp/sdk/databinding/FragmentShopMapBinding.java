/*
 * Exposes the shop map layout's detail card, empty message, map container and pager, plus the
 * YLShopMapViewModel variable that drives them. setViewModel is left to the subclass, which stores
 * mViewModel and schedules a rebind. getViewModel returns the stored value, which is null until
 * set. The static inflate and bind helpers pass R.layout.fragment_shop_map to ViewDataBinding,
 * filling in the default binding component when the caller gives none.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel;

/**
 * Binding of R.layout.fragment_shop_map; FragmentShopMapBindingImpl builds it.
 */
public abstract class FragmentShopMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailCard;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ViewPager shopList;

  /**
   * Set only through setViewModel. executeBindings reads its visibility live data from it; while
   * it is null, the map stays VISIBLE and the empty message GONE.
   */
  @Bindable
  protected YLShopMapViewModel mViewModel;

  protected FragmentShopMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout detailCard, TextView emptyMessage, FrameLayout map, ViewPager shopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCard = detailCard;
    this.emptyMessage = emptyMessage;
    this.map = map;
    this.shopList = shopList;
  }

  /**
   * Implementations must mark the view model dirty and request a rebind, so the map and empty
   * message refresh.
   */
  public abstract void setViewModel(@Nullable YLShopMapViewModel viewModel);

  @Nullable
  public YLShopMapViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Like the three-argument inflate but with an explicit component; root and attachToRoot follow
    // LayoutInflater's rules.
    return ViewDataBinding.<FragmentShopMapBinding>inflateInternal(inflater, R.layout.fragment_shop_map, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and has no parent layout params.
    return ViewDataBinding.<FragmentShopMapBinding>inflateInternal(inflater, R.layout.fragment_shop_map, null,
        false, component);
  }

  public static FragmentShopMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopMapBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of R.layout.fragment_shop_map; the cast relies on the lookup by that
    // layout id.
    return (FragmentShopMapBinding) bind(component, view, R.layout.fragment_shop_map);
  }
}
