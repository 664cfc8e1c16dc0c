/*
 * Gives callers a typed binding for
 * R.layout.item_form2_selector_component_bottom_sheet_section_header. It exposes the layout's
 * TextView as groupNameText and one bindable String, groupName. Callers get an instance from
 * inflate or bind, then call setGroupName. The subclass stores the value in mGroupName, marks it
 * dirty and schedules the rebind that writes it into groupNameText. getGroupName only reads the
 * stored field, so it returns the last value set even before the view has been updated.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.item_form2_selector_component_bottom_sheet_section_header;
 * ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl builds it.
 */
public abstract class ItemForm2SelectorComponentBottomSheetSectionHeaderBinding extends ViewDataBinding {
  /**
   * The TextView whose text each rebind sets from mGroupName.
   */
  @NonNull
  public final TextView groupNameText;

  @Bindable
  protected String mGroupName;

  protected ItemForm2SelectorComponentBottomSheetSectionHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView groupNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNameText = groupNameText;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind. Null is accepted and is
   * passed to the view as its text.
   */
  public abstract void setGroupName(@Nullable String groupName);

  @Nullable
  public String getGroupName() {
    // Returns null until a name has been set.
    return mGroupName;
  }

  @NonNull
  public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form to inflate into a parent; the other overloads follow the same path with fewer
    // arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForm2SelectorComponentBottomSheetSectionHeaderBinding>inflateInternal(inflater, R.layout.item_form2_selector_component_bottom_sheet_section_header, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForm2SelectorComponentBottomSheetSectionHeaderBinding>inflateInternal(inflater, R.layout.item_form2_selector_component_bottom_sheet_section_header, null,
        false, component);
  }

  public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this header layout; the binding found for it is
    // cast to this type.
    return (ItemForm2SelectorComponentBottomSheetSectionHeaderBinding) bind(component, view, R.layout.item_form2_selector_component_bottom_sheet_section_header);
  }
}
