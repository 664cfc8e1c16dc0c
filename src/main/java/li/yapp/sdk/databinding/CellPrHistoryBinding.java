/*
 * Declares the text view and the bindable YLPrSearchCell of the cell_pr_history row, leaving
 * setCell to CellPrHistoryBindingImpl. Every inflate and bind overload resolves to ViewDataBinding
 * with R.layout.cell_pr_history. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding of R.layout.cell_pr_history; CellPrHistoryBindingImpl builds it.
 */
public abstract class CellPrHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Set only through setCell in the subclass, which also schedules the rebind that copies the
   * cell's title into text.
   */
  @Bindable
  protected YLPrSearchCell mCell;

  protected CellPrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setCell(@Nullable YLPrSearchCell cell);

  @Nullable
  public YLPrSearchCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellPrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // binding's root is still the row itself.
    return ViewDataBinding.<CellPrHistoryBinding>inflateInternal(inflater, R.layout.cell_pr_history, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellPrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no container layout parameters and is not attached.
    return ViewDataBinding.<CellPrHistoryBinding>inflateInternal(inflater, R.layout.cell_pr_history, null,
        false, component);
  }

  public static CellPrHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPrHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.cell_pr_history, the ID passed alongside it.
    return (CellPrHistoryBinding) bind(component, view, R.layout.cell_pr_history);
  }
}
