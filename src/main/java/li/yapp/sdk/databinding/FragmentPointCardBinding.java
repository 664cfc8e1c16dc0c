/*
 * Declares the typed view handles and the one bindable variable of the point card layout, whose
 * root is a MotionLayout, together with the static entry points that inflate or bind that layout.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, and those hand the layout id to ViewDataBinding. The concrete subclass supplies
 * setBackgroundAppearance and the rebinding that applies it. Views arrive only through the
 * constructor, so the three fields stay fixed for the binding's life.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;

/**
 * Binding of R.layout.fragment_point_card; FragmentPointCardBindingImpl builds it.
 */
public abstract class FragmentPointCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final View cardSpace;

  @NonNull
  public final ImageView close;

  /**
   * Last appearance given to setBackgroundAppearance. It is null until one is set, and the
   * subclass reads it when it rebinds.
   */
  @Bindable
  protected PointCardLayout.Appearance mBackgroundAppearance;

  /**
   * The caller passes the card, spacer and close views in field order, each taken from the
   * mapBindings slot that matches its id.
   */
  protected FragmentPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout card, View cardSpace, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardSpace = cardSpace;
    this.close = close;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // The cast holds only while the layout's root element is a MotionLayout; any other root type
    // fails here with ClassCastException.
    return (MotionLayout) super.getRoot();
  }

  public abstract void setBackgroundAppearance(@Nullable PointCardLayout.Appearance backgroundAppearance);

  @Nullable
  public PointCardLayout.Appearance getBackgroundAppearance() {
    return mBackgroundAppearance;
  }

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root, though LayoutInflater can still use
    // root to build its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointCardBinding>inflateInternal(inflater, R.layout.fragment_point_card, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is never attached and gets no parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointCardBinding>inflateInternal(inflater, R.layout.fragment_point_card, null,
        false, component);
  }

  public static FragmentPointCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding built for this layout id.
    return (FragmentPointCardBinding) bind(component, view, R.layout.fragment_point_card);
  }
}
