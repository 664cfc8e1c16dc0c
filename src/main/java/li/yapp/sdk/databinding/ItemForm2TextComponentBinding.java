/*
 * Gives typed ways to inflate R.layout.item_form2_text_component, or to wrap a view already
 * inflated from it, each returning an ItemForm2TextComponentBinding. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or bind with this layout id, so
 * the layout id is fixed in one place per path. The type declares no views or variables, so a
 * caller only gets what ViewDataBinding offers for the root.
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
 * Binding of R.layout.item_form2_text_component; ItemForm2TextComponentBindingImpl builds it.
 */
public abstract class ItemForm2TextComponentBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the count tells ViewDataBinding how many observable fields the
   * subclass will watch.
   */
  protected ItemForm2TextComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemForm2TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in, so both paths end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, and root only supplies the layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<ItemForm2TextComponentBinding>inflateInternal(inflater, R.layout.item_form2_text_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2TextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; use the three-argument form when the parent's layout parameters
    // matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater drops the layout_ attributes of the root and the view
    // comes back detached.
    return ViewDataBinding.<ItemForm2TextComponentBinding>inflateInternal(inflater, R.layout.item_form2_text_component, null,
        false, component);
  }

  public static ItemForm2TextComponentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2TextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the view.
    return (ItemForm2TextComponentBinding) bind(component, view, R.layout.item_form2_text_component);
  }
}
