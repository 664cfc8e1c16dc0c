/*
 * Declares typed handles for the barcode image and the first, second and third containers of the
 * landscape point card layout, along with one bindable view model. The inflate overloads and bind
 * pass the layout id, the optional parent and the default or explicit component to
 * ViewDataBinding, which returns the concrete binding. setViewModel is left to the subclass, which
 * also performs the rebinding. The getter here returns whatever was stored last.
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
 * Binding of R.layout.fragment_point_card_landscape; FragmentPointCardLandscapeBindingImpl builds
 * it.
 */
public abstract class FragmentPointCardLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  /**
   * Holds the model from the latest setViewModel call; it stays null until the first call.
   */
  @Bindable
  protected YLPointCardViewModel mViewModel;

  /**
   * The subclass passes each view from the mapBindings slot keyed by its id, in the order the
   * fields are declared.
   */
  protected FragmentPointCardLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcode, LinearLayout firstContainer,
      LinearLayout secondContainer, LinearLayout thirdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  public abstract void setViewModel(@Nullable YLPointCardViewModel viewModel);

  @Nullable
  public YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPointCardLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointCardLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointCardLandscapeBinding>inflateInternal(inflater, R.layout.fragment_point_card_landscape, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentPointCardLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params from a container are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointCardLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointCardLandscapeBinding>inflateInternal(inflater, R.layout.fragment_point_card_landscape, null,
        false, component);
  }

  public static FragmentPointCardLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointCardLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is looked up by this layout id.
    return (FragmentPointCardLandscapeBinding) bind(component, view, R.layout.fragment_point_card_landscape);
  }
}
