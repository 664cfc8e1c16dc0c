/*
 * Exposes the views of R.layout.fragment_form2_input_pager: a main ViewPager2 with its page
 * indicator, a container for a keyboard accessory view, and a MotionLayout bottom sheet holding a
 * second ViewPager2. The fields are final and fixed at construction, so callers get direct view
 * references without lookups. There are no bindable variables. Instances come from the inflate
 * overloads or from bind on an existing root of that layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.presentation.view.customview.PageIndicatorView;

/**
 * Binding of R.layout.fragment_form2_input_pager; FragmentForm2InputPagerBindingImpl builds it.
 */
public abstract class FragmentForm2InputPagerBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout bottomSheet;

  @NonNull
  public final ViewPager2 bottomSheetPager;

  @NonNull
  public final FrameLayout keyboardAccessoryViewContainer;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are ordered by field name, not by slot in the bindings array;
   * FragmentForm2InputPagerBindingImpl maps the slots onto them.
   */
  protected FragmentForm2InputPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MotionLayout bottomSheet, ViewPager2 bottomSheetPager,
      FrameLayout keyboardAccessoryViewContainer, PageIndicatorView pageIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetPager = bottomSheetPager;
    this.keyboardAccessoryViewContainer = keyboardAccessoryViewContainer;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still provides layout params for the inflated root but does
    // not receive it as a child.
    return ViewDataBinding.<FragmentForm2InputPagerBinding>inflateInternal(inflater, R.layout.fragment_form2_input_pager, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root gets no container-based layout params.
    return ViewDataBinding.<FragmentForm2InputPagerBinding>inflateInternal(inflater, R.layout.fragment_form2_input_pager, null,
        false, component);
  }

  public static FragmentForm2InputPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForm2InputPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_form2_input_pager, or the cast to this type
    // cannot hold.
    return (FragmentForm2InputPagerBinding) bind(component, view, R.layout.fragment_form2_input_pager);
  }
}
