/*
 * Gives a data-binding handle for the augmented-image fragment layout, which has no bound views or
 * variables. inflate creates the views and bind wraps views already inflated from
 * R.layout.fragment_arcore_augmented_image. Every overload ends in ViewDataBinding with this
 * layout id, which yields the implementing subclass, and the result is cast back to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding of R.layout.fragment_arcore_augmented_image; FragmentArcoreAugmentedImageBindingImpl
 * builds it.
 */
public abstract class FragmentArcoreAugmentedImageBinding extends ViewDataBinding {
  /**
   * Only the subclass constructs this type; _localFieldCount is the number of observed fields,
   * which is 0 there.
   */
  protected FragmentArcoreAugmentedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the new views join root; when it is false, root may still shape
   * their layout parameters.
   */
  @NonNull
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArcoreAugmentedImageBinding>inflateInternal(inflater, R.layout.fragment_arcore_augmented_image, root,
        attachToRoot, component);
  }

  /**
   * A null parent and false keep the views detached, with no parent layout parameters.
   */
  @NonNull
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArcoreAugmentedImageBinding>inflateInternal(inflater, R.layout.fragment_arcore_augmented_image, null,
        false, component);
  }

  /**
   * The cast expects view to be the root of this layout.
   */
  public static FragmentArcoreAugmentedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArcoreAugmentedImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArcoreAugmentedImageBinding) bind(component, view, R.layout.fragment_arcore_augmented_image);
  }
}
