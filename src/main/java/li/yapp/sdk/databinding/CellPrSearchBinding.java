/*
 * Declares the image and text views and the bindable YLPrSearchCell of the cell_pr_search row,
 * with setCell implemented by CellPrSearchBindingImpl. All inflate and bind overloads pass
 * R.layout.cell_pr_search to ViewDataBinding. The overloads without a component argument supply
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
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell;

/**
 * Binding of R.layout.cell_pr_search; CellPrSearchBindingImpl builds it.
 */
public abstract class CellPrSearchBinding extends ViewDataBinding {
  /**
   * Image slot of a result row; CellPrSearchBindingImpl sets it to GONE when the cell has no image
   * URL.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Set through setCell, which marks it dirty; the next pass reads both its title and its image
   * URL.
   */
  @Bindable
  protected YLPrSearchCell mCell;

  protected CellPrSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setCell(@Nullable YLPrSearchCell cell);

  @Nullable
  public YLPrSearchCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; with false, root only lends layout parameters.
    return ViewDataBinding.<CellPrSearchBinding>inflateInternal(inflater, R.layout.cell_pr_search, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellPrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<CellPrSearchBinding>inflateInternal(inflater, R.layout.cell_pr_search, null,
        false, component);
  }

  public static CellPrSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPrSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.cell_pr_search.
    return (CellPrSearchBinding) bind(component, view, R.layout.cell_pr_search);
  }
}
