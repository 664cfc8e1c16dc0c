/*
 * Abstract binding for one card in the shop list. It exposes the card, the favourite switch, the
 * image, and the title, address and distance texts, and it holds a YLShopListCardViewModel.
 * setViewModel is left to a subclass. The static inflate and bind overloads pass
 * R.layout.card_shop_list to ViewDataBinding, which returns the matching concrete subclass. A list
 * adapter can therefore inflate once per item view and rebind the view model as items change.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel;

/**
 * Binding of R.layout.card_shop_list; CardShopListBindingImpl builds it.
 */
public abstract class CardShopListBinding extends ViewDataBinding {
  /**
   * The card container, the root of the item's visible content.
   */
  @NonNull
  public final CardView card;

  /**
   * A YLLottieSwitchView, so the favourite state is shown as a Lottie switch rather than a plain
   * image.
   */
  @NonNull
  public final YLLottieSwitchView favoriteImage;

  /**
   * The shop image. This binding does not load it; loading is left to the layout's expressions or
   * to callers.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  /**
   * The text view for distance. Its content comes from the bound view model, not from this
   * binding.
   */
  @NonNull
  public final TextView distance;

  @Bindable
  protected YLShopListCardViewModel mViewModel;

  protected CardShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, YLLottieSwitchView favoriteImage, ImageView image, TextView title,
      TextView address, TextView distance) {
    // The base class gets the root and the count of observed objects before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.favoriteImage = favoriteImage;
    this.image = image;
    this.title = title;
    this.address = address;
    this.distance = distance;
  }

  /**
   * A recycled item view can be given another item's view model here. Null is accepted.
   */
  public abstract void setViewModel(@Nullable YLShopListCardViewModel viewModel);

  @Nullable
  public YLShopListCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list adapters, pass the parent with attachToRoot false, so the RecyclerView adds the
    // item itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the card is added to root immediately.
    return ViewDataBinding.<CardShopListBinding>inflateInternal(inflater, R.layout.card_shop_list, root,
        attachToRoot, component);
  }

  @NonNull
  public static CardShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the card gets no layout parameters from a parent.
    return ViewDataBinding.<CardShopListBinding>inflateInternal(inflater, R.layout.card_shop_list, null,
        false, component);
  }

  /**
   * Attaches to a view already inflated from R.layout.card_shop_list, such as an existing item
   * view.
   */
  public static CardShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the runtime return this binding's concrete subclass, so the cast holds.
    return (CardShopListBinding) bind(component, view, R.layout.card_shop_list);
  }
}
