/*
 * Declares typed handles for the barcode and QR code images and the three linear containers of the
 * portrait point card layout, with one bindable view model. The static inflate and bind overloads
 * send the layout id and the default or given component to ViewDataBinding, which yields the
 * concrete binding. The subclass implements setViewModel and the rebind. Views are fixed at
 * construction, and the getter reports the last model stored.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Binding of R.layout.fragment_point_card_portrait; FragmentPointCardPortraitBindingImpl builds
 * it.
 */
public abstract class FragmentPointCardPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  /**
   * The most recent model from setViewModel; null before the first call.
   */
  @Bindable
  protected YLPointCardViewModel mViewModel;

  /**
   * The five views arrive in field order, and the subclass takes each from the mapBindings slot
   * tied to its id.
   */
  protected FragmentPointCardPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcode, LinearLayout firstContainer, ImageView qrCode,
      LinearLayout secondContainer, LinearLayout thirdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.firstContainer = firstContainer;
    this.qrCode = qrCode;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  public abstract void setViewModel(@Nullable YLPointCardViewModel viewModel);

  @Nullable
  public YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPointCardPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view stays detached, although root may still supply its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointCardPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointCardPortraitBinding>inflateInternal(inflater, R.layout.fragment_point_card_portrait, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentPointCardPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointCardPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointCardPortraitBinding>inflateInternal(inflater, R.layout.fragment_point_card_portrait, null,
        false, component);
  }

  public static FragmentPointCardPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointCardPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind producing the binding registered for this layout id.
    return (FragmentPointCardPortraitBinding) bind(component, view, R.layout.fragment_point_card_portrait);
  }
}
