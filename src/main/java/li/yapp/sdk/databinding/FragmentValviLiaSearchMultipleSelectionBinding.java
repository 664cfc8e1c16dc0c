/*
 * Entry points and fields for the data binding of the multiple-selection search layout. The
 * inflate and bind overloads all resolve through ViewDataBinding with that layout id. The subclass
 * looks up the toolbar, list, loading animation and the clear and ok buttons, and passes them to
 * the constructor. One bindable value, the SearchMultipleSelectionInfo, is held here and pushed to
 * the views when the subclass rebinds after setInfo.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo;

/**
 * Binding of R.layout.fragment_ec_connect_search_multiple_selection;
 * FragmentValviLiaSearchMultipleSelectionBindingImpl builds it.
 */
public abstract class FragmentValviLiaSearchMultipleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button clear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final Button ok;

  @NonNull
  public final Toolbar toolbar;

  /**
   * setInfo in the subclass writes this and marks it dirty; writing the field any other way skips
   * the rebind.
   */
  @Bindable
  protected SearchMultipleSelectionInfo mInfo;

  /**
   * The view parameters come in alphabetical order; the subclass picks each one from its own slot
   * in the bindings array.
   */
  protected FragmentValviLiaSearchMultipleSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button clear, RecyclerView list, LottieAnimationView loading, Button ok, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.ok = ok;
    this.list = list;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value, sets its dirty bit and schedules a
   * rebind.
   */
  public abstract void setInfo(@Nullable SearchMultipleSelectionInfo info);

  @Nullable
  public SearchMultipleSelectionInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the parent-less form below.
   */
  @NonNull
  @Deprecated
  public static FragmentValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentValviLiaSearchMultipleSelectionBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search_multiple_selection, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentValviLiaSearchMultipleSelectionBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search_multiple_selection, null,
        false, component);
  }

  /**
   * Uses the default component; the view must already be inflated from this layout.
   */
  public static FragmentValviLiaSearchMultipleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValviLiaSearchMultipleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentValviLiaSearchMultipleSelectionBinding) bind(component, view, R.layout.fragment_ec_connect_search_multiple_selection);
  }
}
