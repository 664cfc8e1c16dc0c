/*
 * Declares the binding for a barcode reader history cell: one TextView field and a bindable
 * YLBarcodeReaderHistoryCell variable whose setter CellBarcodeReaderHistoryBindingImpl supplies.
 * All the static inflate and bind methods route to ViewDataBinding with
 * R.layout.cell_barcode_reader_history, and the overloads without a component use
 * DataBindingUtil's default one.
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
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell;

/**
 * Binding of R.layout.cell_barcode_reader_history; CellBarcodeReaderHistoryBindingImpl builds it.
 */
public abstract class CellBarcodeReaderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Kept here so getViewModel can read it; only the subclass setter writes it and marks the
   * binding dirty.
   */
  @Bindable
  protected YLBarcodeReaderHistoryCell mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers; the
   * Impl passes 0.
   */
  protected CellBarcodeReaderHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setViewModel(@Nullable YLBarcodeReaderHistoryCell viewModel);

  @Nullable
  public YLBarcodeReaderHistoryCell getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component, and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellBarcodeReaderHistoryBinding>inflateInternal(inflater, R.layout.cell_barcode_reader_history, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellBarcodeReaderHistoryBinding>inflateInternal(inflater, R.layout.cell_barcode_reader_history, null,
        false, component);
  }

  public static CellBarcodeReaderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBarcodeReaderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base bind call looks up the binding by the
    // layout id, and the result is cast to this type.
    return (CellBarcodeReaderHistoryBinding) bind(component, view, R.layout.cell_barcode_reader_history);
  }
}
