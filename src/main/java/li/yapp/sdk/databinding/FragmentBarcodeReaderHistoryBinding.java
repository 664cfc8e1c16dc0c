/*
 * Exposes the barcode reader history layout's list and view model through data binding. inflate
 * and bind reach ViewDataBinding with R.layout.fragment_barcode_reader_history, which builds the
 * implementing subclass, and that subclass's constructor fills historyList. Setting the view model
 * goes through the abstract setViewModel, so the implementation can mark it dirty and rebind.
 * After the rebind, the back button's click listener follows the new value. getViewModel only
 * reads the stored field.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;

/**
 * Binding of R.layout.fragment_barcode_reader_history; FragmentBarcodeReaderHistoryBindingImpl
 * builds it.
 */
public abstract class FragmentBarcodeReaderHistoryBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the bindings array; it is final, so it never changes after construction.
   */
  @NonNull
  public final RecyclerView historyList;

  /**
   * Null until a view model is set; setting null later clears the back button's listener on the
   * next rebind.
   */
  @Bindable
  protected YLBarcodeReaderHistoryViewModel mViewModel;

  /**
   * historyList must be the view found for R.id.history_list; the subclass casts it from the
   * bindings array.
   */
  protected FragmentBarcodeReaderHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
  }

  /**
   * Use this rather than writing mViewModel directly, since only this flags the change and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable YLBarcodeReaderHistoryViewModel viewModel);

  @Nullable
  public YLBarcodeReaderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
   * receives the views.
   */
  @NonNull
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeReaderHistoryBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader_history, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the views are detached.
   */
  @NonNull
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeReaderHistoryBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader_history, null,
        false, component);
  }

  /**
   * The view must be the root of this layout for the cast to hold.
   */
  public static FragmentBarcodeReaderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeReaderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarcodeReaderHistoryBinding) bind(component, view, R.layout.fragment_barcode_reader_history);
  }
}
