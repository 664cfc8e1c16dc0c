/*
 * Declares the icon and title views and the bindable YLShareItem of one share menu row, leaving
 * setItem to CellShareMenuBindingImpl. All inflate and bind overloads pass
 * R.layout.cell_share_menu to ViewDataBinding. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import li.yapp.sdk.model.YLShareItem;

/**
 * Binding of R.layout.cell_share_menu; CellShareMenuBindingImpl builds it.
 */
public abstract class CellShareMenuBinding extends ViewDataBinding {
  /**
   * Receives the resource ID from YLShareItem.getIcon through setImageResource in the subclass.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Set through setItem, which marks it dirty and schedules the rebind that copies its icon and
   * title into the views.
   */
  @Bindable
  protected YLShareItem mItem;

  protected CellShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable YLShareItem item);

  @Nullable
  public YLShareItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged; with false and a non-null root, root only supplies
    // layout parameters.
    return ViewDataBinding.<CellShareMenuBinding>inflateInternal(inflater, R.layout.cell_share_menu, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is neither attached nor given container layout parameters.
    return ViewDataBinding.<CellShareMenuBinding>inflateInternal(inflater, R.layout.cell_share_menu, null,
        false, component);
  }

  public static CellShareMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellShareMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.cell_share_menu.
    return (CellShareMenuBinding) bind(component, view, R.layout.cell_share_menu);
  }
}
