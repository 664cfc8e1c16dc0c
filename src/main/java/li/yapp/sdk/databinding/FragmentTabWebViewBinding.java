/*
 * Holds the tab web view layout's toolbar, progress bar and fragment container, so callers reach
 * them as fields. inflate builds the view tree and passes it to bind. bind looks up each child by
 * id, in order, and throws for the first one that is absent. getRoot returns the ConstraintLayout
 * at the top.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.fragment_tab_web_view.
 */
public final class FragmentTabWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The holder keeps this ComposeView reference but sets no content on it.
   */
  @NonNull
  public final ComposeView toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The holder only finds this container; it adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView customDetailFragment;

  private FragmentTabWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView toolbar, @NonNull ProgressBar progressBar,
      @NonNull FragmentContainerView customDetailFragment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.customDetailFragment = customDetailFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_tab_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id then holds that view's id for the error.
    missingId: {
      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.custom_detail_fragment;
      FragmentContainerView customDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (customDetailFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentTabWebViewBinding((ConstraintLayout) rootView, toolbar, progressBar,
          customDetailFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, so it shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
