/*
 * Declares the binding for the bio divided cell layout, with no view fields and no variables.
 * Every static inflate and bind path passes R.layout.cell_bio_divided to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default one. CellBioDividedBindingImpl is
 * the concrete class built from them.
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
 * Binding of R.layout.cell_bio_divided; CellBioDividedBindingImpl builds it.
 */
public abstract class CellBioDividedBinding extends ViewDataBinding {
  /**
   * Forwards the local field count; the Impl supplies 0 because it observes nothing.
   */
  protected CellBioDividedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component, and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellBioDividedBinding>inflateInternal(inflater, R.layout.cell_bio_divided, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellBioDividedBinding>inflateInternal(inflater, R.layout.cell_bio_divided, null,
        false, component);
  }

  public static CellBioDividedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBioDividedBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout and casts the binding found for that layout id.
    return (CellBioDividedBinding) bind(component, view, R.layout.cell_bio_divided);
  }
}
