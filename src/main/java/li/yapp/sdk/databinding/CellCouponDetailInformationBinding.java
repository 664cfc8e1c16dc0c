/*
 * Gives callers typed ways to inflate R.layout.cell_coupon_detail_information, or to bind an
 * existing root of it, as a CellCouponDetailInformationBinding. Overloads without a component ask
 * DataBindingUtil for the default one and pass on to the overloads with a component. Those
 * overloads call ViewDataBinding.inflateInternal or bind with this layout id. The layout declares
 * no variables, so there is nothing to set.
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
 * Binding of R.layout.cell_coupon_detail_information; CellCouponDetailInformationBindingImpl
 * builds it.
 */
public abstract class CellCouponDetailInformationBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, since it observes no values.
   */
  protected CellCouponDetailInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root at once. With false, root only supplies the
    // layout params.
    return ViewDataBinding.<CellCouponDetailInformationBinding>inflateInternal(inflater, R.layout.cell_coupon_detail_information, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root has no parent layout params and is not attached.
    return ViewDataBinding.<CellCouponDetailInformationBinding>inflateInternal(inflater, R.layout.cell_coupon_detail_information, null,
        false, component);
  }

  public static CellCouponDetailInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCouponDetailInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated R.layout.cell_coupon_detail_information.
    return (CellCouponDetailInformationBinding) bind(component, view, R.layout.cell_coupon_detail_information);
  }
}
