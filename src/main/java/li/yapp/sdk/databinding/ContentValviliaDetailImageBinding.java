/*
 * Abstract data-binding type for the content_valvilia_detail_image layout that exposes its
 * ViewPager. The concrete subclass resolves the pager from its mapped views and hands it to the
 * constructor; the static factories inflate or bind the layout by id and return that subclass.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;

/**
 * Binding of R.layout.content_valvilia_detail_image; ContentValviliaDetailImageBindingImpl builds
 * it.
 */
public abstract class ContentValviliaDetailImageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; no binding expression drives it, so callers
   * configure it directly.
   */
  @NonNull
  public final ViewPager imagePager;

  /**
   * imagePager arrives already looked up by the subclass, so this class never searches the tree
   * itself.
   */
  protected ContentValviliaDetailImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager imagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePager = imagePager;
  }

  @NonNull
  public static ContentValviliaDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentValviliaDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id.
    return ViewDataBinding.<ContentValviliaDetailImageBinding>inflateInternal(inflater, R.layout.content_valvilia_detail_image, root,
        attachToRoot, component);
  }

  @NonNull
  public static ContentValviliaDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentValviliaDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params.
    return ViewDataBinding.<ContentValviliaDetailImageBinding>inflateInternal(inflater, R.layout.content_valvilia_detail_image, null,
        false, component);
  }

  public static ContentValviliaDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentValviliaDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose layout maps to this binding type through the data-binding
    // mapper.
    return (ContentValviliaDetailImageBinding) bind(component, view, R.layout.content_valvilia_detail_image);
  }
}
