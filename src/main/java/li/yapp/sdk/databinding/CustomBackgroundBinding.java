/*
 * View-binding holder for the custom_background layout: a FrameLayout root holding one required
 * image view. inflate creates the tree and calls bind, which finds the image view by id and throws
 * with the resource name when it is absent.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.custom_background.
 */
public final class CustomBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.custom_background_image_view among the root's children.
   */
  @NonNull
  public final ImageView customBackgroundImageView;

  private CustomBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView customBackgroundImageView) {
    this.rootView = rootView;
    this.customBackgroundImageView = customBackgroundImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so parent only lends layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so a failure here always names this id.
      id = R.id.custom_background_image_view;
      ImageView customBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (customBackgroundImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CustomBackgroundBinding((FrameLayout) rootView, customBackgroundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
