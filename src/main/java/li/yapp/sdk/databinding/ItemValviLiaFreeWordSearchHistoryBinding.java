/*
 * Exposes the history TextView of item_ec_connect_free_word_search_history and one bindable
 * variable, a FreeWordSearchViewAppearance.History that styles that view. The subclass supplies
 * setAppearance and writes the protected mAppearance field, which getAppearance returns and the
 * subclass's rebind reads. The static inflate and bind overloads fill in the default component
 * where none is given, then call ViewDataBinding with this layout id and return the typed binding.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance;

/**
 * Binding of R.layout.item_ec_connect_free_word_search_history;
 * ItemValviLiaFreeWordSearchHistoryBindingImpl builds it.
 */
public abstract class ItemValviLiaFreeWordSearchHistoryBinding extends ViewDataBinding {
  /**
   * The view mapped under R.id.history, set once by the constructor; it is the view the appearance
   * restyles.
   */
  @NonNull
  public final TextView history;

  /**
   * Last value given to setAppearance; null until the first call, or after null is passed.
   */
  @Bindable
  protected FreeWordSearchViewAppearance.History mAppearance;

  /**
   * The subclass passes the history view it found, so this class never searches the hierarchy
   * itself.
   */
  protected ItemValviLiaFreeWordSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView history) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
  }

  /**
   * The implementation below stores the value in mAppearance before it requests a rebind, so
   * getAppearance reflects a new value at once, before the view changes.
   */
  public abstract void setAppearance(@Nullable FreeWordSearchViewAppearance.History appearance);

  @Nullable
  public FreeWordSearchViewAppearance.History getAppearance() {
    // Returns the stored field only; it does not read styling back from the view.
    return mAppearance;
  }

  @NonNull
  public static ItemValviLiaFreeWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the same inflateInternal call as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaFreeWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<ItemValviLiaFreeWordSearchHistoryBinding>inflateInternal(inflater, R.layout.item_ec_connect_free_word_search_history, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemValviLiaFreeWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValviLiaFreeWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout_ attributes of the root are dropped until the view is added
    // somewhere.
    return ViewDataBinding.<ItemValviLiaFreeWordSearchHistoryBinding>inflateInternal(inflater, R.layout.item_ec_connect_free_word_search_history, null,
        false, component);
  }

  public static ItemValviLiaFreeWordSearchHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValviLiaFreeWordSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the given view from the layout id.
    return (ItemValviLiaFreeWordSearchHistoryBinding) bind(component, view, R.layout.item_ec_connect_free_word_search_history);
  }
}
