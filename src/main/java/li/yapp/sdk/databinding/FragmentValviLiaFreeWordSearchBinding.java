/*
 * Exposes the free word search layout's search field and history list, plus two variables: an
 * appearance that styles the field and a YLValviLiaFreeWordSearchViewModel. The setters are left
 * to the subclass, which stores the value, marks it dirty and requests a rebind. The getters
 * return the stored value, which is null until set. The static inflate and bind helpers pass
 * R.layout.fragment_ec_connect_free_word_search to ViewDataBinding and use the default binding
 * component when none is given.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel;

/**
 * Binding of R.layout.fragment_ec_connect_free_word_search;
 * FragmentValviLiaFreeWordSearchBindingImpl builds it.
 */
public abstract class FragmentValviLiaFreeWordSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final EditText searchText;

  /**
   * Read by the subclass's executeBindings to set the search field's colours, size and style;
   * while it is null, the field keeps the look the layout gives it.
   */
  @Bindable
  protected FreeWordSearchViewAppearance mAppearance;

  /**
   * Set through setViewModel, which flags bit 1 of the dirty flags and notifies BR.viewModel
   * listeners.
   */
  @Bindable
  protected YLValviLiaFreeWordSearchViewModel mViewModel;

  /**
   * Only the two views are taken here; both variables start null and are filled later by the
   * setters.
   */
  protected FragmentValviLiaFreeWordSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView historyList, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.searchText = searchText;
  }

  /**
   * Implementations must flag the appearance dirty, so the next bind restyles the search field.
   */
  public abstract void setAppearance(@Nullable FreeWordSearchViewAppearance appearance);

  @Nullable
  public FreeWordSearchViewAppearance getAppearance() {
    return mAppearance;
  }

  public abstract void setViewModel(@Nullable YLValviLiaFreeWordSearchViewModel viewModel);

  @Nullable
  public YLValviLiaFreeWordSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValviLiaFreeWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValviLiaFreeWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentValviLiaFreeWordSearchBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_free_word_search, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentValviLiaFreeWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValviLiaFreeWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no parent layout params.
    return ViewDataBinding.<FragmentValviLiaFreeWordSearchBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_free_word_search, null,
        false, component);
  }

  public static FragmentValviLiaFreeWordSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValviLiaFreeWordSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the free word search layout; the cast relies on the lookup by that
    // layout id.
    return (FragmentValviLiaFreeWordSearchBinding) bind(component, view, R.layout.fragment_ec_connect_free_word_search);
  }
}
