/*
 * Holds the views and bindable variables of R.layout.fragment_form2: a background image, the form
 * content root, a fragment container, and a progress overlay made of a BlurView and two Lottie
 * animations. The appearance and view model fields live here with plain getters. Their setters are
 * abstract, so FragmentForm2BindingImpl decides how a new value marks the binding dirty. Callers
 * get an instance through inflate, which creates the views and the binding together, or through
 * bind, which wraps an already inflated root of that layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.blurview.BlurView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * Binding of R.layout.fragment_form2; FragmentForm2BindingImpl builds it.
 */
public abstract class FragmentForm2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout formContentRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final LottieAnimationView progressBarBlur;

  @NonNull
  public final BlurView progressBlur;

  /**
   * Read by the implementation's executeBindings. A null value leaves the form background colour
   * as it was.
   */
  @Bindable
  protected FormLayoutInfo.Appearance mAppearance;

  @Bindable
  protected Form2ViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the mapped bindings array, in this parameter order
   * rather than slot order. _localFieldCount is the number of observable fields the binding
   * watches, and FragmentForm2BindingImpl passes 0.
   */
  protected FragmentForm2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, FrameLayout formContentRoot, FrameLayout fragmentContainer,
      LottieAnimationView progressBar, LottieAnimationView progressBarBlur, BlurView progressBlur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.formContentRoot = formContentRoot;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.progressBarBlur = progressBarBlur;
    this.progressBlur = progressBlur;
  }

  public abstract void setAppearance(@Nullable FormLayoutInfo.Appearance appearance);

  @Nullable
  public FormLayoutInfo.Appearance getAppearance() {
    return mAppearance;
  }

  public abstract void setViewModel(@Nullable Form2ViewModel viewModel);

  @Nullable
  public Form2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is not made the parent but still supplies the layout params
    // for the inflated root view.
    return ViewDataBinding.<FragmentForm2Binding>inflateInternal(inflater, R.layout.fragment_form2, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the root gets no layout params from a container; the
    // caller must supply them when adding the view.
    return ViewDataBinding.<FragmentForm2Binding>inflateInternal(inflater, R.layout.fragment_form2, null,
        false, component);
  }

  public static FragmentForm2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForm2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_form2. The cast assumes the binding produced
    // for that layout id is a FragmentForm2Binding.
    return (FragmentForm2Binding) bind(component, view, R.layout.fragment_form2);
  }
}
