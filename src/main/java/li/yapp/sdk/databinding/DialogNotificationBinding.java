/*
 * Exposes the notification dialog layout's image view and view model through data binding. Callers
 * get an instance from inflate, which builds new views from R.layout.dialog_notification, or from
 * bind, which wraps views already inflated from it. Both paths pass the layout id to
 * ViewDataBinding, which picks the implementing subclass. The view model is written only through
 * the abstract setViewModel, so the subclass can flag it dirty and schedule a rebind. getViewModel
 * reads back the last value set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel;

/**
 * Binding of R.layout.dialog_notification; DialogNotificationBindingImpl builds it.
 */
public abstract class DialogNotificationBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from the view found for R.id.image_view, and never
   * reassigned.
   */
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected YLNotificationDialogViewModel mViewModel;

  protected DialogNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Callers should go through this rather than writing mViewModel, because only the implementation
   * marks the change dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable YLNotificationDialogViewModel viewModel);

  @Nullable
  public YLNotificationDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * to the new views.
   */
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, root,
        attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the views come back detached and get no parent layout
   * parameters.
   */
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, null,
        false, component);
  }

  /**
   * The cast holds because the layout id makes ViewDataBinding choose this type's implementation.
   */
  public static DialogNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotificationBinding) bind(component, view, R.layout.dialog_notification);
  }
}
