/*
 * Declares the view references and the two bindable variables of the point card cell, a
 * YLPointCardViewModel and a PointComponent. The variable setters are left abstract for
 * CellPointCardBindingImpl. Every static inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.cell_point_card. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Binding of R.layout.cell_point_card; CellPointCardBindingImpl builds it.
 */
public abstract class CellPointCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cellContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout pointContainer;

  /**
   * Written by setViewModel in the subclass; the getter below only reads it back and never
   * triggers a rebind.
   */
  @Bindable
  protected YLPointCardViewModel mViewModel;

  /**
   * Written by setComponent in the subclass, which also sets its dirty bit; getComponent returns
   * it unchanged.
   */
  @Bindable
  protected PointCardLayout.PointComponent mComponent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CellPointCardBindingImpl passes 0.
   */
  protected CellPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cellContainer, LinearLayout contentContainer, ImageView image,
      LinearLayout pointContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellContainer = cellContainer;
    this.contentContainer = contentContainer;
    this.image = image;
    this.pointContainer = pointContainer;
  }

  public abstract void setViewModel(@Nullable YLPointCardViewModel viewModel);

  @Nullable
  public YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable PointCardLayout.PointComponent component);

  @Nullable
  public PointCardLayout.PointComponent getComponent() {
    return mComponent;
  }

  @NonNull
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result be returned as this class;
    // root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<CellPointCardBinding>inflateInternal(inflater, R.layout.cell_point_card, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the cell gets no layout parameters from a container and is not attached to
    // anything.
    return ViewDataBinding.<CellPointCardBinding>inflateInternal(inflater, R.layout.cell_point_card, null,
        false, component);
  }

  public static CellPointCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPointCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the same layout ID that is passed here.
    return (CellPointCardBinding) bind(component, view, R.layout.cell_point_card);
  }
}
