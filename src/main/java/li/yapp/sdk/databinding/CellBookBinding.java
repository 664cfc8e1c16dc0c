/*
 * Typed entry to R.layout.cell_book that exposes its cover ImageView and title TextView and holds
 * the YLBookSeriesCell they show. Callers inflate or bind through the static overloads, which
 * supply the default component and end in ViewDataBinding.inflateInternal or bind with this
 * layout's id. Callers then pass a cell to setCell, and the subclass stores it in mCell and
 * rebinds the two views from it.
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
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;

/**
 * Binding of R.layout.cell_book; CellBookBindingImpl builds it.
 */
public abstract class CellBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setCell. getCell returns the cell as it was last set, or null
   * before any cell is set.
   */
  @Bindable
  protected YLBookSeriesCell mCell;

  protected CellBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations store the cell, mark it dirty and notify BR.cell. A null cell empties the
   * title and the cover on the next pass.
   */
  public abstract void setCell(@Nullable YLBookSeriesCell cell);

  @Nullable
  public YLBookSeriesCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellBookBinding>inflateInternal(inflater, R.layout.cell_book, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root to a view tree itself.
    return ViewDataBinding.<CellBookBinding>inflateInternal(inflater, R.layout.cell_book, null,
        false, component);
  }

  public static CellBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated R.layout.cell_book.
    return (CellBookBinding) bind(component, view, R.layout.cell_book);
  }
}
