/*
 * Binding type for R.layout.fragment_form2_complete, which exposes no views or variables beyond
 * its root. Every inflate overload reaches inflateInternal with the layout id; the overloads
 * without a component argument use DataBindingUtil's default component. bind wraps an existing
 * root of that layout.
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
 * Binding of R.layout.fragment_form2_complete; FragmentForm2CompleteBindingImpl builds it.
 */
public abstract class FragmentForm2CompleteBinding extends ViewDataBinding {
  protected FragmentForm2CompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentForm2CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForm2CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentForm2CompleteBinding>inflateInternal(inflater, R.layout.fragment_form2_complete, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentForm2CompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForm2CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the returned root carries no layout params from a
    // container.
    return ViewDataBinding.<FragmentForm2CompleteBinding>inflateInternal(inflater, R.layout.fragment_form2_complete, null,
        false, component);
  }

  public static FragmentForm2CompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForm2CompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a FragmentForm2CompleteBinding;
    // the view must be that layout's root.
    return (FragmentForm2CompleteBinding) bind(component, view, R.layout.fragment_form2_complete);
  }
}
