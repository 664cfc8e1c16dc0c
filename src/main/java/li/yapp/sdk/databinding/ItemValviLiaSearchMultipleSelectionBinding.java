/*
 * Exposes three views of item_ec_connect_search_multiple_selection: the check ImageView, the root
 * LinearLayout itemContainer and the title TextView. It also holds two bindable variables, a
 * SearchDrillDownInfo.ListItem and a SearchSelectionAppearance.List. The subclass implements both
 * setters, writes the protected fields that the getters return and reads them when it rebinds. The
 * static inflate and bind overloads supply the default component where none is given and call
 * ViewDataBinding with this layout id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;

/**
 * Binding of R.layout.item_ec_connect_search_multiple_selection;
 * ItemValviLiaSearchMultipleSelectionBindingImpl builds it.
 */
public abstract class ItemValviLiaSearchMultipleSelectionBinding extends ViewDataBinding {
  /**
   * The view mapped under R.id.check, taken from slot 2 by the subclass and fixed after
   * construction.
   */
  @NonNull
  public final ImageView check;

  /**
   * The layout's root view from slot 0; the binding is registered on it.
   */
  @NonNull
  public final LinearLayout itemContainer;

  /**
   * The view mapped under R.id.title; each rebind sets its text from info.
   */
  @NonNull
  public final TextView title;

  /**
   * Last item given to setInfo; null before the first call.
   */
  @Bindable
  protected SearchDrillDownInfo.ListItem mInfo;

  /**
   * Last appearance given to setAppearance; null before the first call.
   */
  @Bindable
  protected SearchSelectionAppearance.List mAppearance;

  /**
   * The parameters come in the order check, itemContainer, title, which is not the slot order, so
   * the subclass has to pass each view by type.
   */
  protected ItemValviLiaSearchMultipleSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView check, LinearLayout itemContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.itemContainer = itemContainer;
    this.title = title;
  }

  /**
   * The implementation below stores the item, sets dirty bit 0x1 and requests a rebind that
   * rewrites title.
   */
  public abstract void setInfo(@Nullable SearchDrillDownInfo.ListItem info);

  @Nullable
  public SearchDrillDownInfo.ListItem getInfo() {
    // Returns the stored field; it is not read back from title.
    return mInfo;
  }

  /**
   * The implementation below stores the appearance, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setAppearance(@Nullable SearchSelectionAppearance.List appearance);

  @Nullable
  public SearchSelectionAppearance.List getAppearance() {
    // Returns the stored field as last set, or null.
    return mAppearance;
  }

  @NonNull
  public static ItemValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the same inflateInternal call as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view stays detached.
    return ViewDataBinding.<ItemValviLiaSearchMultipleSelectionBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_multiple_selection, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout_ attributes of itemContainer are dropped until it is added
    // somewhere.
    return ViewDataBinding.<ItemValviLiaSearchMultipleSelectionBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_multiple_selection, null,
        false, component);
  }

  public static ItemValviLiaSearchMultipleSelectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValviLiaSearchMultipleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the given view from the layout id.
    return (ItemValviLiaSearchMultipleSelectionBinding) bind(component, view, R.layout.item_ec_connect_search_multiple_selection);
  }
}
