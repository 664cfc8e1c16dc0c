/*
 * Abstract data-binding type for the content_valvilia_detail_price layout, with no view fields and
 * no variables. Its static factories inflate the layout or bind an existing view under that layout
 * id and return the concrete binding the mapper registers for it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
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
 * Binding of R.layout.content_valvilia_detail_price; ContentValviliaDetailPriceBindingImpl builds
 * it.
 */
public abstract class ContentValviliaDetailPriceBinding extends ViewDataBinding {
  /**
   * _localFieldCount comes from the subclass, which passes 0.
   */
  protected ContentValviliaDetailPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentValviliaDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root still supplies layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentValviliaDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating paths end here or in the two-argument form below, sharing the same layout id.
    return ViewDataBinding.<ContentValviliaDetailPriceBinding>inflateInternal(inflater, R.layout.content_valvilia_detail_price, root,
        attachToRoot, component);
  }

  @NonNull
  public static ContentValviliaDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentValviliaDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view itself.
    return ViewDataBinding.<ContentValviliaDetailPriceBinding>inflateInternal(inflater, R.layout.content_valvilia_detail_price, null,
        false, component);
  }

  public static ContentValviliaDetailPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentValviliaDetailPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning this type for this layout id.
    return (ContentValviliaDetailPriceBinding) bind(component, view, R.layout.content_valvilia_detail_price);
  }
}
