/*
 * Fields and entry points for the data binding of the review dialog layout. The subclass looks up
 * nine views: the input and thanks groups, the rating bar, the send, cancel and close controls,
 * the progress bar and two texts. It passes them to the constructor. Four bindable values live
 * here: the view model that handles clicks and rating changes, and isSent, starCount and
 * isLoading, which decide what is visible and enabled. Each setter is abstract so the subclass can
 * mark its own dirty bit and schedule a rebind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

/**
 * Binding of R.layout.fragment_yappli_review_dialog; FragmentYappliReviewDialogBindingImpl builds
 * it.
 */
public abstract class FragmentYappliReviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout inputGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView thanksDescriptionText;

  @NonNull
  public final LinearLayout thanksGroup;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass reads this at click time; while it is null, clicks and rating changes are
   * ignored.
   */
  @Bindable
  protected YappliReviewDialogViewModel mViewModel;

  /**
   * Selects between the input group and the thanks group.
   */
  @Bindable
  protected boolean mIsSent;

  /**
   * Shown on the rating bar; zero keeps the send button disabled.
   */
  @Bindable
  protected int mStarCount;

  /**
   * True shows the progress bar and disables sending.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Views arrive in alphabetical order of their field names, each already cast to its type by the
   * subclass.
   */
  protected FragmentYappliReviewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, ImageView closeButton, LinearLayout inputGroup,
      ProgressBar progress, RatingBar ratingBar, Button sendButton, TextView thanksDescriptionText,
      LinearLayout thanksGroup, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.inputGroup = inputGroup;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.sendButton = sendButton;
    this.thanksDescriptionText = thanksDescriptionText;
    this.thanksGroup = thanksGroup;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable YappliReviewDialogViewModel viewModel);

  @Nullable
  public YappliReviewDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Primitive setter. The subclass's setVariable unboxes with safeUnbox, so a null Boolean or
   * Integer arrives here as false or 0.
   */
  public abstract void setIsSent(boolean isSent);


  public boolean getIsSent() {
    return mIsSent;
  }

  public abstract void setStarCount(int starCount);


  public int getStarCount() {
    return mStarCount;
  }

  public abstract void setIsLoading(boolean isLoading);


  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking a caller-chosen component; the shorter forms pass the default.
   */
  @NonNull
  @Deprecated
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYappliReviewDialogBinding>inflateInternal(inflater, R.layout.fragment_yappli_review_dialog, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYappliReviewDialogBinding>inflateInternal(inflater, R.layout.fragment_yappli_review_dialog, null,
        false, component);
  }

  /**
   * Wraps a view already inflated from the review dialog layout.
   */
  public static FragmentYappliReviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYappliReviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentYappliReviewDialogBinding) bind(component, view, R.layout.fragment_yappli_review_dialog);
  }
}
