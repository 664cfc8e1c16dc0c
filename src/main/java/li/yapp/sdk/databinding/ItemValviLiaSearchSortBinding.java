/*
 * Gives typed access to the sort-section item layout: it exposes the sort RadioGroup and holds a
 * SearchSortInfo variable, and a subclass supplies setInfo and the view updates. Callers either
 * inflate the layout through the inflate overloads or wrap an already-inflated view with bind.
 * Every path ends in ViewDataBinding with the same layout id, so the view tree must come from that
 * layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo;

/**
 * Binding of R.layout.item_ec_connect_search_sort; ItemValviLiaSearchSortBindingImpl builds it.
 */
public abstract class ItemValviLiaSearchSortBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from the mapped views; it is final, so it refers to the same
   * RadioGroup for the binding's whole life.
   */
  @NonNull
  public final RadioGroup sortGroup;

  /**
   * Holds the last value given to setInfo; it is null until set, and getInfo returns it exactly as
   * stored.
   */
  @Bindable
  protected SearchSortInfo mInfo;

  protected ItemValviLiaSearchSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup sortGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortGroup = sortGroup;
  }

  /**
   * The subclass implements this; besides storing the value, it flags info dirty and asks for a
   * rebind.
   */
  public abstract void setInfo(@Nullable SearchSortInfo info);

  @Nullable
  public SearchSortInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemValviLiaSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back unattached, but it still takes layout params
    // from root when root is given.
    return ViewDataBinding.<ItemValviLiaSearchSortBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_sort, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemValviLiaSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params until it is added to a parent.
    return ViewDataBinding.<ItemValviLiaSearchSortBinding>inflateInternal(inflater, R.layout.item_ec_connect_search_sort, null,
        false, component);
  }

  public static ItemValviLiaSearchSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValviLiaSearchSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemValviLiaSearchSortBinding) bind(component, view, R.layout.item_ec_connect_search_sort);
  }
}
