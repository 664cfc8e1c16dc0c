/*
 * Binding type for R.layout.fragment_music, giving direct access to a FrameLayout named container
 * and declaring no variables. The inflate overloads pass the layout id to inflateInternal, using
 * DataBindingUtil's default component when none is given. bind wraps an existing root of that
 * layout.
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
import li.yapp.sdk.R;

/**
 * Binding of R.layout.fragment_music; FragmentMusicBindingImpl builds it.
 */
public abstract class FragmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * container is filled from slot 1 of the array mapped by FragmentMusicBindingImpl.
   */
  protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the inflated root out of root while still taking layout params from
    // it.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root receives no container layout params.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null,
        false, component);
  }

  public static FragmentMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_music for the cast to hold.
    return (FragmentMusicBinding) bind(component, view, R.layout.fragment_music);
  }
}
