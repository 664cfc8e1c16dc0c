/*
 * Typed entry to R.layout.cell_photo_frame that exposes its ImageView and holds the
 * YLPhotoFrameCell it shows. Static overloads inflate or bind the layout, adding DataBindingUtil's
 * default component where none is given, and end in ViewDataBinding.inflateInternal or bind with
 * this layout's id. Callers then hand a cell to setCell. The subclass keeps it in mCell and draws
 * the image, the selection background and the click handling from it.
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
import li.yapp.sdk.R;
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell;

/**
 * Binding of R.layout.cell_photo_frame; CellPhotoFrameBindingImpl builds it.
 */
public abstract class CellPhotoFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Set only through the subclass's setCell. getCell returns it as it was last set, and null
   * before then.
   */
  @Bindable
  protected YLPhotoFrameCell mCell;

  protected CellPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations store the cell, mark it dirty, notify BR.cell and request a rebind. A null
   * cell clears the image and the click listener.
   */
  public abstract void setCell(@Nullable YLPhotoFrameCell cell);

  @Nullable
  public YLPhotoFrameCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellPhotoFrameBinding>inflateInternal(inflater, R.layout.cell_photo_frame, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<CellPhotoFrameBinding>inflateInternal(inflater, R.layout.cell_photo_frame, null,
        false, component);
  }

  public static CellPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated R.layout.cell_photo_frame.
    return (CellPhotoFrameBinding) bind(component, view, R.layout.cell_photo_frame);
  }
}
