/*
 * Exposes the coupon list layout's RecyclerView and empty-message TextView through data binding,
 * with no variables. inflate and bind send R.layout.fragment_coupon through ViewDataBinding, which
 * returns the implementing subclass. That subclass's constructor passes in the two views found by
 * id. Both fields are final and set once.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.fragment_coupon; FragmentCouponBindingImpl builds it.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the bindings array, the view for R.id.empty_message.
   */
  @NonNull
  public final TextView emptyMessage;

  /**
   * Filled from slot 1, the view for R.id.list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * The parameter order differs from the slot order, so the subclass passes bindings[2] before
   * bindings[1].
   */
  protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMessage, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
    this.list = list;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated views.
   */
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, root,
        attachToRoot, component);
  }

  /**
   * Returns detached views built with the default component.
   */
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, null,
        false, component);
  }

  /**
   * The view must come from R.layout.fragment_coupon for the cast to hold.
   */
  public static FragmentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponBinding) bind(component, view, R.layout.fragment_coupon);
  }
}
