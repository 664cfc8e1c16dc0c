/*
 * Abstract binding for the shop-detail card layout. It has no view fields and no variables, so it
 * only offers the standard inflate and bind factories. Each factory passes
 * R.layout.card_shop_detail to ViewDataBinding, and CardShopDetailBindingImpl is the concrete
 * class returned.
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
 * Binding of R.layout.card_shop_detail; CardShopDetailBindingImpl builds it.
 */
public abstract class CardShopDetailBinding extends ViewDataBinding {
  /**
   * Passes the root and the count of observed objects straight to the base class. There are no
   * view fields to set.
   */
  protected CardShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the card is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CardShopDetailBinding>inflateInternal(inflater, R.layout.card_shop_detail, root,
        attachToRoot, component);
  }

  @NonNull
  public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, also using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the card's root gets no layout parameters until something adds
    // it to a parent.
    return ViewDataBinding.<CardShopDetailBinding>inflateInternal(inflater, R.layout.card_shop_detail, null,
        false, component);
  }

  /**
   * For a view already inflated from R.layout.card_shop_detail, such as a list item root.
   */
  public static CardShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the runtime return CardShopDetailBindingImpl, which is why the cast
    // holds.
    return (CardShopDetailBinding) bind(component, view, R.layout.card_shop_detail);
  }
}
