/*
 * Entry points for the data binding of the list layout. Each inflate or bind overload resolves to
 * ViewDataBinding with the list layout id, and the concrete subclass supplies the views. Besides
 * the root, only the upwards arrow image is exposed, as a final field set once in the constructor.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.fragment_ec_connect_list; FragmentValviLiaListBindingImpl builds it.
 */
public abstract class FragmentValviLiaListBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by its id, not by a binding tag.
   */
  @NonNull
  public final ImageView upwardsArrow;

  /**
   * The arrow arrives already looked up; this constructor only stores it.
   */
  protected FragmentValviLiaListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView upwardsArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upwardsArrow = upwardsArrow;
  }

  @NonNull
  public static FragmentValviLiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller pass its own binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentValviLiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentValviLiaListBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_list, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentValviLiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Not attached to any parent; the caller adds the root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentValviLiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentValviLiaListBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_list, null,
        false, component);
  }

  public static FragmentValviLiaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout for the cast to hold.
   */
  @Deprecated
  public static FragmentValviLiaListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentValviLiaListBinding) bind(component, view, R.layout.fragment_ec_connect_list);
  }
}
